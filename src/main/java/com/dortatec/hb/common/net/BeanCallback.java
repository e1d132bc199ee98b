/*
 * Turns each OkGo response into a BaseBean subtype and routes it. onStart adds a bearer token
 * header. convertResponse parses the raw body into T with fastjson. onSuccess then sends a
 * non-null bean whose suc() is true to the protected onSuccess hook, and everything else to the
 * protected onError hook. Subclasses override those hooks, and the base onError opens login or
 * real-name auth when the body asks for it.
 */
package com.dortatec.hb.common.net;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.dortatec.hb.R;
import com.dortatec.hb.base.BaseApp;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.mode.bean.BaseBean;
import com.dortatec.hb.ui.activity.PwdLoginActivity;
import com.dortatec.hb.ui.activity.RealNameAuthActivity;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/*
 *
 * Bean解析回调类
 * */
public class BeanCallback<T extends BaseBean> implements Callback<T> {

    /**
     * Target type for fastjson; it is needed because T is erased at runtime.
     */
    private Class<T> clazz;

    /**
     * 构造函数
     */
    public BeanCallback(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        HttpHeaders headers = new HttpHeaders();
        // The token is read again for each request, so a changed token takes effect on the next
        // call.
        headers.put("Authorization", "Bearer " + Helper.getToken());
        request.headers(headers);
    }

    @Override
    public void onSuccess(Response<T> response) {
        // A null body, such as the one convertResponse returns after a parse failure, reaches
        // onError, which returns without doing anything.
        if (null == response || null == response.body()) {
            onError(null == response ? null : response.body(), response);
        } else {
            if (!response.body().suc()) {
                onError(response.body(), response);
            } else {
                onSuccess(response.body(), response);
            }
        }
    }

    @Override
    public void onError(Response<T> response) {
        onError(null == response ? null : response.body(), response);
    }

    /**
     * needLogin is checked before needAuth, so a body that flags both opens only the login screen.
     * Overrides should call super to keep these redirects.
     */
    protected void onError(T bean, Response<T> response) {
        if (null == response || null == response.body()) return;
        if (response.body().needLogin()) {
            BaseApp.getInstance().finishAllActivity();
            Intent intent = new Intent(BaseApp.getInstance(), PwdLoginActivity.class);
            // The activity is started from the application context, so FLAG_ACTIVITY_NEW_TASK is
            // required.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            BaseApp.getInstance().startActivity(intent);
            Helper.showToast(R.string.please_login_first);
        } else if (response.body().needAuth()) {
            Intent intent = new Intent(BaseApp.getInstance(), RealNameAuthActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            BaseApp.getInstance().startActivity(intent);
            Helper.showToast(R.string.please_auth_first);
        }
    }

    protected void onSuccess(T bean, Response<T> response) {
    }

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        T data = null;
        try {
            StringConvert stringConvert = new StringConvert();
            String body = stringConvert.convertResponse(response);
            // On any exception, data stays null, and onSuccess routes that to onError.
            data = JSON.parseObject(body, clazz);
        } catch(Exception e) {
            e.printStackTrace();
        }
        // Closing the response releases its connection after the body has been read.
        response.close();
        return data;
    }

    @Override
    public void onCacheSuccess(Response<T> response) {
    }

    @Override
    public void uploadProgress(Progress progress) {
    }

    @Override
    public void downloadProgress(Progress progress) {
    }

    @Override
    public void onFinish() {
    }
}
