/*
 * Shows a four-column grid of selectable event types and passes the checked ones, together with
 * the full list, to a SyndromeListener. One SyndromeDialog is configured through chained setters,
 * and build() then creates and returns a second dialog with the layout. Grid and button taps run
 * on the configured object and change the check flags of the shared items list in place. editMode
 * and broadcasting decide the button texts and which callback each button fires. The item with id
 * 0 acts as select-all, and items with ids 1 to 3 ignore taps.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tortetix.sgch.R;
import com.tortetix.sgch.core.view.dialog.adapter.SyndromeTypeSelectAdapter;
import com.tortetix.sgch.module.syndrome.bean.SyndromeEventTypeBean;

import java.util.ArrayList;
import java.util.List;

import app.util2.TextHelper;

/**
 * 播报类型选择弹窗
 */
public class SyndromeDialog extends Dialog {

    public Context context;
    /**
     * Passed to setCancelable on the built dialog. The default of false means back press does not
     * close it.
     */
    public boolean cancelable = false;
    /**
     * Holds one of the View visibility constants. The tip text is filled only when the value is
     * VISIBLE.
     */
    public int tipVisibility = View.VISIBLE;
    public boolean broadcasting = false;
    public boolean editMode = false;
    public String tip = "";
    /**
     * A raw list whose entries are cast to SyndromeEventTypeBean. The code treats position 0 as
     * the select-all entry.
     */
    public List items;
    public SyndromeListener listener;
    /**
     * Holds the dialog that build() creates and returns. It is a different object from the one
     * holding the settings.
     */
    public SyndromeDialog dialog;

    /**
     * 按钮回调
     */
    public interface SyndromeListener{
        void onClose();
        void onSubmit(List<SyndromeEventTypeBean> selectedItems, List<SyndromeEventTypeBean> allItems);
        void onStop();
        void onConfirm(List<SyndromeEventTypeBean> selectedItems, List<SyndromeEventTypeBean> allItems);
    }

    public SyndromeDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public SyndromeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public SyndromeDialog build(int themeResId) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (themeResId == 0) {
            dialog = new SyndromeDialog(context, R.style.Dialog_FieldTranslucent);//调用自定义样式
        } else{
            dialog = new SyndromeDialog(context, themeResId);//调用自定义样式
        }

        View layout = inflater.inflate(R.layout.dialog_syndrome, null);
        dialog.addContentView(layout, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        dialog.getWindow().setWindowAnimations(R.style.main_menu_animstyle);

        TextView tv_tip = layout.findViewById(R.id.tv_tip);
        tv_tip.setVisibility(tipVisibility);
        if (tipVisibility == View.VISIBLE) {
            // A blank tip falls back to the built-in label.
            tv_tip.setText(TextHelper.isBlank(tip)?"伴随式":tip);
        }

        RecyclerView rv_event_type = layout.findViewById(R.id.rv_event_type);
        rv_event_type.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // The adapter gets the same list, so check changes made in onItemClick appear after
        // notifyDataSetChanged.
        SyndromeTypeSelectAdapter adapter = new SyndromeTypeSelectAdapter(R.layout.item_event_type, items);
        rv_event_type.setAdapter(adapter);
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            onItemClick(adapter, baseQuickAdapter, view, position);
        });

        TextView txt_confirm = layout.findViewById(R.id.txt_confirm);
        txt_confirm.setOnClickListener(v -> {
            onConfirmClick(v);
        });

        // In edit mode the confirm button leads to onConfirm. Otherwise it leads to onSubmit.
        if (editMode) {
            txt_confirm.setText("修改类型");
        } else {
            txt_confirm.setText("使用播报");
        }

        TextView txt_cancel = layout.findViewById(R.id.txt_scan);


        txt_cancel.setOnClickListener(v -> {
            onStopClick(v);
        });

        // In edit mode the second button offers to stop broadcasting (red) or to start it (green).
        // Outside edit mode it offers to skip this time (red). Its tap is handled in onStopClick.
        if (editMode) {
            if (broadcasting) {
                txt_cancel.setText("关闭播报");
                txt_cancel.setBackgroundResource(R.drawable.bg_corner_20_ff2116);
            } else {
                txt_cancel.setText("开启播报");
                txt_cancel.setBackgroundResource(R.drawable.bg_corner_20_21d054);
            }
        } else {
            txt_cancel.setText("忽略本次");
            txt_cancel.setBackgroundResource(R.drawable.bg_corner_20_ff2116);
        }


        layout.findViewById(R.id.iv_close).setOnClickListener(v -> {
            onCloseClick(v);
        });

        dialog.setContentView(layout);

        // Setters take effect only if they are called before build().
        dialog.setCancelable(cancelable);

        return dialog;
    }

    public final void onItemClick(SyndromeTypeSelectAdapter adapter, BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Items with ids 1, 2 and 3 are fixed, so tapping them changes nothing.
        if (((SyndromeEventTypeBean)items.get(position)).getId() == 1 || ((SyndromeEventTypeBean)items.get(position)).getId() == 2 || ((SyndromeEventTypeBean)items.get(position)).getId() == 3) {
            return;
        } else if (((SyndromeEventTypeBean)items.get(position)).getId() == 0) {
            if (((SyndromeEventTypeBean)items.get(position)).isCheck()) {
                for (SyndromeEventTypeBean bean : (List<SyndromeEventTypeBean>) items) {
                    if (bean.getId() == 1 || bean.getId() == 2 || bean.getId() == 3) {
                        continue;
                    }
                    bean.setCheck(false);
                }
            } else {
                for (SyndromeEventTypeBean bean : (List<SyndromeEventTypeBean>) items) {
                    bean.setCheck(true);
                }
            }
        } else {
            // Unchecking any other item also unchecks the select-all entry at position 0.
            if (((SyndromeEventTypeBean)items.get(position)).isCheck()) {
                ((SyndromeEventTypeBean)items.get(position)).setCheck(false);
                ((SyndromeEventTypeBean)items.get(0)).setCheck(false);
            } else {
                ((SyndromeEventTypeBean)items.get(position)).setCheck(true);
                // Counts checked items whose id is not 0 and checks item 0 once the count reaches
                // size minus one. Example: with six items of ids 0 to 5, once ids 1 to 5 are all
                // checked the count reaches 5 and item 0 becomes checked.
                int count = 0;
                for (SyndromeEventTypeBean bean : (List<SyndromeEventTypeBean>) items) {
                    if (bean.getId() != 0 && bean.isCheck()) {
                        count++;
                    }

                    if (count == items.size()-1) {
                        ((SyndromeEventTypeBean)items.get(0)).setCheck(true);
                    }
                }
            }
        }
        // Redraws the whole grid, since one tap can change many items.
        adapter.notifyDataSetChanged();
    }

    /**
     * Both modes send the checked items in list order, including the id-0 entry when it is
     * checked, plus the full list. Only the callback differs, and nothing happens without a
     * listener.
     */
    public final void onConfirmClick(View v) {
        if (editMode) {
            if (listener != null) {
                List<SyndromeEventTypeBean> items = new ArrayList<>();
                for (SyndromeEventTypeBean bean : (List<SyndromeEventTypeBean>) this.items) {
                    if (bean.isCheck()) {
                        items.add(bean);
                    }
                }
                listener.onConfirm(items, this.items);
            }
        } else {
            if (listener != null) {
                List<SyndromeEventTypeBean> items = new ArrayList<>();
                for (SyndromeEventTypeBean bean : (List<SyndromeEventTypeBean>) this.items) {
                    if (bean.isCheck()) {
                        items.add(bean);
                    }
                }
                listener.onSubmit(items, this.items);
            }
        }
    }

    /**
     * Requires a listener, because it is called without a null check. Edit mode while broadcasting
     * calls onStop. Edit mode while not broadcasting submits the checked items. Outside edit mode
     * it calls onStop.
     */
    public final void onStopClick(View v) {
        if (editMode) {
            if (broadcasting) {
                listener.onStop();
            } else {
                List<SyndromeEventTypeBean> items = new ArrayList<>();
                for (SyndromeEventTypeBean bean : (List<SyndromeEventTypeBean>) this.items) {
                    if (bean.isCheck()) {
                        items.add(bean);
                    }
                }
                listener.onSubmit(items, this.items);
            }
        } else {
            listener.onStop();
        }
    }

    /**
     * Requires a listener. Closing is left to the listener, because this method does not dismiss.
     */
    public final void onCloseClick(View v) {
        listener.onClose();
    }

    public SyndromeDialog setDialogCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public SyndromeDialog setListener(SyndromeListener listener) {
        this.listener = listener;
        return this;
    }

    public SyndromeDialog setEditMode(boolean editMode) {
        this.editMode = editMode;
        return this;
    }

    public SyndromeDialog setBroadcasting(boolean broadcasting) {
        this.broadcasting = broadcasting;
        return this;
    }

    public SyndromeDialog setTip(String tip) {
        this.tip = tip;
        return this;
    }

    public SyndromeDialog setTipVisibility(int tipVisibility) {
        this.tipVisibility = tipVisibility;
        return this;
    }

    /**
     * The list is kept by reference and its check flags change in place, so the caller sees the
     * selections.
     */
    public SyndromeDialog setItems(List items) {
        this.items = items;
        return this;
    }

}
