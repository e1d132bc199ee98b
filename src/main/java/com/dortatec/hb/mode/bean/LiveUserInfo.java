/*
 * Holds one user record as plain mutable fields, read and written through getter and setter pairs
 * that have no checks, conversion or side effects. It groups actor and user identifiers, parent
 * identifiers, level data, counters and status flags, and a place at three levels (province, city
 * and county), each as a code string next to a name string. Times are kept as raw strings.
 * toString prints every field, so the whole record can be logged on one line.
 */
package com.dortatec.hb.mode.bean;

/***
 * 用户信息
 */
public class LiveUserInfo {
    /**
     * String identifiers are stored exactly as given. Nothing here checks their format or that
     * actorId, userId and the parent ids agree with each other, so a setter accepts null or an
     * empty string and the getter returns it unchanged.
     */
    private String actorId;
    private String actorNum;
    private String brokerageLevelId;
    /**
     * cityCode and cityName are independent fields, and so are the county and province pairs.
     * Changing a code does not update its name, so callers must set both sides of a pair to keep
     * them consistent.
     */
    private String cityCode;
    private String cityName;
    private String countyCode;
    private String countyName;
    private String coverUrl;
    private String currentLiveRecordId;

    /**
     * Numeric fields are primitive int, so a value that was never set reads back as 0. That cannot
     * be told apart from an explicit 0.
     */
    private int grade;
    /**
     * isRecommend is an int rather than a boolean, so any integer is accepted. Its meaning rests
     * on the values chosen by whatever code sets it.
     */
    private int isRecommend;
    private String levelId;
    private String levelName;
    private int likeNum;
    private String liveHouseName;
    private int liveStatus;
    /**
     * liveTotalTime has no unit fixed in this class, and its setter checks for neither negative
     * nor overflowing values.
     */
    private int liveTotalTime;
    /**
     * parentActorId and parentUserId are plain strings with no link to another LiveUserInfo
     * object, so nothing here follows or validates the parent relation.
     */
    private String parentActorId;
    private String parentUserId;
    private String provinceCode;
    private String provinceName;
    /**
     * relationTime, settleTime and updateTime are held as text exactly as received. This class
     * neither parses nor orders them, unlike LotteryData.createTime, which LotteryMsgData passes
     * through Helper.parseTime.
     */
    private String relationTime;
    private int relationType;
    private String settleTime;
    private int status;
    private String updateTime;
    private String userId;

    /**
     * Each getter returns the stored value or reference directly. Each setter overwrites only its
     * own field, so the pairs can be called in any order without affecting one another.
     */
    public String getActorId() {
        return actorId;
    }

    public void setActorId(String actorId) {
        this.actorId = actorId;
    }

    public String getActorNum() {
        return actorNum;
    }

    public void setActorNum(String actorNum) {
        this.actorNum = actorNum;
    }

    public String getBrokerageLevelId() {
        return brokerageLevelId;
    }

    public void setBrokerageLevelId(String brokerageLevelId) {
        this.brokerageLevelId = brokerageLevelId;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCountyCode() {
        return countyCode;
    }

    public void setCountyCode(String countyCode) {
        this.countyCode = countyCode;
    }

    public String getCountyName() {
        return countyName;
    }

    public void setCountyName(String countyName) {
        this.countyName = countyName;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getCurrentLiveRecordId() {
        return currentLiveRecordId;
    }

    public void setCurrentLiveRecordId(String currentLiveRecordId) {
        this.currentLiveRecordId = currentLiveRecordId;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public int getIsRecommend() {
        return isRecommend;
    }

    public void setIsRecommend(int isRecommend) {
        this.isRecommend = isRecommend;
    }

    public String getLevelId() {
        return levelId;
    }

    public void setLevelId(String levelId) {
        this.levelId = levelId;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public String getLiveHouseName() {
        return liveHouseName;
    }

    public void setLiveHouseName(String liveHouseName) {
        this.liveHouseName = liveHouseName;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    public int getLiveTotalTime() {
        return liveTotalTime;
    }

    public void setLiveTotalTime(int liveTotalTime) {
        this.liveTotalTime = liveTotalTime;
    }

    public String getParentActorId() {
        return parentActorId;
    }

    public void setParentActorId(String parentActorId) {
        this.parentActorId = parentActorId;
    }

    public String getParentUserId() {
        return parentUserId;
    }

    public void setParentUserId(String parentUserId) {
        this.parentUserId = parentUserId;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getRelationTime() {
        return relationTime;
    }

    public void setRelationTime(String relationTime) {
        this.relationTime = relationTime;
    }

    public int getRelationType() {
        return relationType;
    }

    public void setRelationType(int relationType) {
        this.relationType = relationType;
    }

    public String getSettleTime() {
        return settleTime;
    }

    public void setSettleTime(String settleTime) {
        this.settleTime = settleTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Builds a one-line dump in field declaration order. String fields are wrapped in single
     * quotes and int fields are not, so an unset string shows as 'null' and an unset int as 0. For
     * example, a record with only userId set to u1 ends with status=0, updateTime='null',
     * userId='u1'}.
     */
    @Override
    public String toString() {
        return "LiveUserInfo{" +
                "actorId='" + actorId + '\'' +
                ", actorNum='" + actorNum + '\'' +
                ", brokerageLevelId='" + brokerageLevelId + '\'' +
                ", cityCode='" + cityCode + '\'' +
                ", cityName='" + cityName + '\'' +
                ", countyCode='" + countyCode + '\'' +
                ", countyName='" + countyName + '\'' +
                ", coverUrl='" + coverUrl + '\'' +
                ", currentLiveRecordId='" + currentLiveRecordId + '\'' +
                ", grade=" + grade +
                ", isRecommend=" + isRecommend +
                ", levelId='" + levelId + '\'' +
                ", levelName='" + levelName + '\'' +
                ", likeNum=" + likeNum +
                ", liveHouseName='" + liveHouseName + '\'' +
                ", liveStatus=" + liveStatus +
                ", liveTotalTime=" + liveTotalTime +
                ", parentActorId='" + parentActorId + '\'' +
                ", parentUserId='" + parentUserId + '\'' +
                ", provinceCode='" + provinceCode + '\'' +
                ", provinceName='" + provinceName + '\'' +
                ", relationTime='" + relationTime + '\'' +
                ", relationType=" + relationType +
                ", settleTime='" + settleTime + '\'' +
                ", status=" + status +
                ", updateTime='" + updateTime + '\'' +
                ", userId='" + userId + '\'' +
                '}';
    }
}
