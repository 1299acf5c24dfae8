/*
 * Shows a bottom-anchored menu sheet with up to four item rows and a close label, and each call
 * chooses which rows are visible. show() builds a fresh dialog, stores it and its views in static
 * fields, sizes the window to full width at the bottom, wires the clicks and plays an entry
 * animation through DialogHelper. Item taps call the matching listener method and then animate the
 * sheet away, while the close label only animates it away. Touches outside the window are caught
 * in onTouchEvent and dismiss the sheet the same way, guarded by the shared static dismissed flag
 * that show() resets.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortetix.sgch.R;

import app.anim.DialogHelper;

public class MenuDialog extends Dialog {

    /** 监听 */
    public interface MenuListener{

        void onItemThree();

        void onItemTwo();

        void onItemFour();

        void onItemOne();
    }


    /** 对象 */
    public static MenuDialog instance;
    /** 是否已关闭 */
    public static boolean dismissed = false;

    /** 关闭按钮 */
    public static TextView closeText;
    /** 菜单1 */
    public static LinearLayout itemOneLayout;
    /** 菜单2 */
    public static LinearLayout itemTwoLayout;
    /** 菜单3 */
    public static LinearLayout itemThreeLayout;
    /** 菜单4 */
    public static LinearLayout itemFourLayout;


    /** 构造函数 */
    public MenuDialog(Context context) {
        super(context);
    }

    /** 获取布局 */
    public static MenuDialog getInstance(){return instance;}


    /**
     * 弹窗
     */
    public static MenuDialog show(Context context, boolean itemOneVisible, boolean itemTwoVisible, boolean itemThreeVisible, boolean itemFourVisible, MenuListener listener){
        // instantiate the dialog with the custom Theme
        instance = new MenuDialog(context);
        // A final local copy lets the click handlers dismiss this exact dialog even after a later
        // show() replaces the static instance.
        final MenuDialog dialog = instance;
        // 布局
        instance.setContentView(R.layout.dialog_menu);
        // 是否可以取消
        instance.setCancelable(true);
        // 外部是否点击
        instance.setCanceledOnTouchOutside(false);
        // 窗口设置
        Window window = instance.getWindow();
        // Bottom gravity with full width and wrapped height turns the dialog into a sheet along
        // the bottom edge. The null background removes the window's default background.
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        instance.getWindow().setAttributes(layoutParams);
        window.setBackgroundDrawable(null);
        // 按钮控件
        itemOneLayout = instance.findViewById(R.id.ll_menu_dialog_one);
        itemTwoLayout = instance.findViewById(R.id.ll_station_info_dialog_navigate);
        itemThreeLayout = instance.findViewById(R.id.ll_station_info_dialog_detail);
        itemFourLayout = instance.findViewById(R.id.ll_menu_dialog_four);
        // 按钮可见性
        itemOneLayout.setVisibility(itemOneVisible?View.VISIBLE:View.GONE);
        itemTwoLayout.setVisibility(itemTwoVisible?View.VISIBLE:View.GONE);
        itemThreeLayout.setVisibility(itemThreeVisible?View.VISIBLE:View.GONE);
        itemFourLayout.setVisibility(itemFourVisible?View.VISIBLE:View.GONE);
        // 绑定关闭事件
        closeText = instance.findViewById(R.id.tv_station_info_dialog_close);
        closeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the menu created by this show().
                DialogHelper.dismissAnimatedWithCallback(dialog, dialog.getWindow().findViewById(R.id.bottom_dialog_layout), null);
            }
        });

        itemOneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener the tap neither notifies nor closes the sheet. Otherwise
                // the listener runs before the dismiss animation starts.
                if (listener!=null){
                    listener.onItemOne();
                    DialogHelper.dismissAnimatedWithCallback(dialog, dialog.getWindow().findViewById(R.id.bottom_dialog_layout), null);
                }
            }
        });

        itemTwoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    listener.onItemTwo();
                    DialogHelper.dismissAnimatedWithCallback(dialog, dialog.getWindow().findViewById(R.id.bottom_dialog_layout), null);
                }
            }
        });

        itemThreeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    listener.onItemThree();
                    DialogHelper.dismissAnimatedWithCallback(dialog, dialog.getWindow().findViewById(R.id.bottom_dialog_layout), null);
                }
            }
        });

        itemFourLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    listener.onItemFour();
                    DialogHelper.dismissAnimatedWithCallback(dialog, dialog.getWindow().findViewById(R.id.bottom_dialog_layout), null);
                }
            }
        });

        // 显示
        dismissed = false;
        // dismissed was reset just above, which re-arms outside-touch dismissal for this new
        // sheet. The dialog is shown first, and then DialogHelper animates its
        // bottom_dialog_layout view in.
        instance.show();
        DialogHelper.showAnimated(instance.getWindow().findViewById(R.id.bottom_dialog_layout));
        return instance;
    }

    /**
     * 是否点击到外部
     */
    public final boolean isTouchOutside(Context context, MotionEvent event) {
        // Coordinates are relative to the window, so negative values or values past the decor
        // view's size lie outside it, and the scaled window touch slop widens that boundary.
        // Example: with a slop of 8 px, x = -8 still counts as inside and x = -9 counts as
        // outside.
        int x = (int)event.getX();
        int y = (int)event.getY();
        int slop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
        View decorView = getWindow().getDecorView();
        return (x < -slop) || (y < -slop)
                || (x > (decorView.getWidth() + slop))
                || (y > (decorView.getHeight() + slop));
    }

    /**
     * 重写这个事件处理函数
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the first outside touch starts the dismiss animation; later ones are ignored until
        // show() clears dismissed. Returning false leaves the event unconsumed. The close label
        // and item taps do not set the flag.
        if (isTouchOutside(this.getContext(), event)) {
            if (dismissed==false){
                DialogHelper.dismissAnimatedWithCallback(this, getWindow().findViewById(R.id.bottom_dialog_layout), null);
                dismissed = true;
            }
        }
        return false;
    }
}
