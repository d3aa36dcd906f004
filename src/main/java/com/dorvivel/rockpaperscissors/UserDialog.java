/*
 * Shows a custom dialog from the user_dialog layout with a title, message, OK button and cancel
 * button, each filled in only when its string was passed to the five-argument constructor. The
 * DialogResult listener receives OK when the OK button is pressed, just before the dialog is
 * dismissed. It receives CANCEL on every cancel, whether from the cancel button or any other call
 * to cancel(). Both outcomes read the listener at the moment they fire, so setListener may be
 * called after the dialog is shown.
 */
package com.dorvivel.rockpaperscissors;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class UserDialog extends Dialog {
    public static int CANCEL = 2;
    public static int OK = 1;
    public static int CONFIRM = 3;

    private String title;
    private String message;
    private String btnOkText;
    private String btnCancelText;

    public UserDialog(@NonNull Activity activity) {
        super(activity);
    }

    public UserDialog(Activity activity, String title, String message, String btnOkText, String btnCancelText) {
        this(activity);

        this.title = title;
        this.message = message;
        this.btnOkText = btnOkText;
        this.btnCancelText = btnCancelText;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_dialog);

        // A transparent window background keeps the default dialog background from showing around
        // the layout.
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        init();
    }

    public void init()  {
        if (title != null) {
            TextView title = findViewById(R.id.tvTitle);
            title.setText(this.title);
        }

        if (message != null) {
            TextView message = findViewById(R.id.tvMessage);
            message.setText(this.message);
        }

        if (btnOkText != null) {
            Button btnOk = findViewById(R.id.btnOk);
            btnOk.setText(btnOkText);
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // OK is reported before dismiss, and dismiss does not pass through cancel, so
                    // CANCEL is not sent as well.
                    if (listener != null) {
                        listener.psResult(OK);
                    }
                    dismiss();
                }
            });
        }

        if (btnCancelText != null) {
            Button btnCancel = findViewById(R.id.btnCancel);
            btnCancel.setText(btnCancelText);
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Goes through the overridden cancel, so the button reports CANCEL the same
                    // way a back press does.
                    cancel();
                }
            });
        }
    }

    private DialogResult listener;

    public interface DialogResult {
        public void psResult(int result);
    }

    public void setListener(DialogResult listener) {
        this.listener = listener;
    }

    @Override
    public void cancel() {
        // The dialog is cancelled first, and then the listener hears CANCEL; with no listener set,
        // cancelling just closes the dialog.
        super.cancel();
        if (listener != null) {
            listener.psResult(CANCEL);
        }
    }
}
