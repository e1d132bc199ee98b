/* Part of the small working replacement for the app's own HTTP server, which cannot be had (see README). */
package stubserver;

/** A failure answered as {"status": status, "msg": msg} (still HTTP 200). */
final class ApiException extends Exception {
    private static final long serialVersionUID = 1L;

    static final int FAIL = 400;
    static final int NEED_LOGIN = 401;
    static final int NEED_AUTH = 403;
    static final int FOLLOW_FIRST = 410;
    static final int PACKET_GONE = 1002;
    static final int PACKET_RECEIVED = 1003;

    final int status;

    ApiException(int status, String msg) {
        super(msg);
        this.status = status;
    }

    static ApiException fail(String msg) {
        return new ApiException(FAIL, msg);
    }
}
