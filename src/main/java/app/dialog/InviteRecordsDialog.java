/*
 * Builds a list dialog of invitation records in two stages. Setters on an instance created with
 * only a context store the records and the close listener. create then inflates the layout into a
 * second, themed instance with a vertical RecyclerView fed by InviteRecordsAdapter. The close icon
 * only notifies the listener; dismissing is left to the caller holding the returned dialog.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortetix.sgch.R;
import com.tortetix.sgch.module.invite.adapter.InviteRecordsAdapter;

import java.util.List;

public class InviteRecordsDialog extends Dialog {

    public Context context;
    public InviteRecordsDialog dialog;
    public InviteRecordsDialog.InviteListener listener;
    /**
     * Read once in create; the default false makes the dialog ignore back presses.
     */
    public boolean cancelable = false;


    /**
     * Must be set before create, because the adapter is built from this reference at that point.
     */
    public List records;


    public InviteRecordsDialog(Context context) {
        super(context);
        this.context = context;
    }


    public InviteRecordsDialog create(int themeResId) {

        View view;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A theme id of 0 selects DialogDefaultTheme.
        if (themeResId == 0) {
            dialog = new InviteRecordsDialog(context, R.style.DialogDefaultTheme);
        } else {
            dialog = new InviteRecordsDialog(context, themeResId);
        }
        view = inflater.inflate(R.layout.dialog_invite_records, null);
        dialog.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.getWindow().setWindowAnimations(R.style.DialogPopAnimation);


        RecyclerView recyclerView = view.findViewById(R.id.pop_recycler);
        ImageView closeView = view.findViewById(R.id.dialog_close);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));


        InviteRecordsAdapter adapter = new InviteRecordsAdapter(R.layout.adapter_invite_records, records);
        recyclerView.setAdapter(adapter);


        // Bound to this configuring instance, so the listener field is read at click time and may
        // be set after create.
        closeView.setOnClickListener(v -> onCloseClick(v));

        dialog.setContentView(view);


        if (!cancelable) {
            dialog.setCancelable(false);
        } else {
            dialog.setCancelable(true);
        }
        return dialog;
    }


    /**
     * Does nothing without a listener, and does not dismiss the dialog itself.
     */
    public final void onCloseClick(View view) {
        if (listener != null) {
            listener.onClose();
        }
    }


    public InviteRecordsDialog setRecords(List records) {
        this.records = records;
        return this;
    }


    public InviteRecordsDialog setListener(InviteRecordsDialog.InviteListener listener) {
        this.listener = listener;
        return this;
    }


    public InviteRecordsDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }


    public interface InviteListener {
        void onClose();
    }
}
