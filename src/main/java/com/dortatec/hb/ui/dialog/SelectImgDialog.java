/*
 * Bottom sheet that offers take photo, choose photo or cancel. Every option's click goes to
 * onClick, which reports T_TAKE_PHOTO or T_SELECT_PHOTO to the listener when one is set and then
 * dismisses. Cancel only dismisses.
 */
package com.dortatec.hb.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dortatec.hb.R;
import com.flyco.animation.SlideEnter.SlideBottomEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.widget.base.BottomBaseDialog;

/**
 * 选择图片
 */
public class SelectImgDialog extends BottomBaseDialog<SelectImgDialog> {
    @BindView(R.id.takePhoto)
    TextView takePhoto;
    @BindView(R.id.selectPhoto)
    TextView selectPhoto;
    @BindView(R.id.cancel)
    TextView cancel;
    private Context context;

    public SelectImgDialog(Context context) {
        super(context);
        this.context=context;

    }

    @Override
    public void setUiBeforShow() {

    }

    public interface SelectImgListener{
        /**
         * Type codes passed to selectImg: 1 when takePhoto is clicked and 0 when selectPhoto is
         * clicked.
         */
        public static final int T_TAKE_PHOTO=1;
        public static final int T_SELECT_PHOTO=0;
        void selectImg(int type);

    }
    private SelectImgListener selectImgListener;
    @Override
    public View onCreateView() {
        showAnim(new SlideBottomEnter());
        dismissAnim(new SlideBottomExit());
        View mView= View.inflate(context, R.layout.dialog_select_img,null);
        // Binding here also registers the click handlers for all three options.
        ButterKnife.bind(this,mView);
        return mView;
    }

  @OnClick({R.id.takePhoto, R.id.selectPhoto, R.id.cancel})
  public void onClick(View v) {
      // cancel and any other id fall through to the empty default, which skips the callback.
      switch (v.getId()){
          case R.id.takePhoto:
              if(selectImgListener!=null){
                  selectImgListener.selectImg(SelectImgListener.T_TAKE_PHOTO);
              }
              break;
          case R.id.selectPhoto:
              if(selectImgListener!=null){
                  selectImgListener.selectImg(SelectImgListener.T_SELECT_PHOTO);
              }
              break;
              default:
      }
      // Dismissal follows every click, whether or not a listener was set.
      dismiss();
  }

    public void setSelectImgListener(SelectImgListener selectImgListener) {
        this.selectImgListener = selectImgListener;
    }
}
