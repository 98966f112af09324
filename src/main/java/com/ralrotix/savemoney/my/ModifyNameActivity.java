/*
 * Builds a one-field nickname form in code, with no layout file, prefilled from the caller's
 * "nick_name" extra. Saving trims the input, refuses an empty name, and sends the name to the
 * account service. Success hands the name back as the activity result and closes; failure toasts
 * the service's message and keeps the form open for another try.
 */
package com.ralrotix.savemoney.my;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.ralrotix.base.bean.ChangeUserInfo;
import com.ralrotix.base.callback.LoginCallback;
import com.ralrotix.base.utils.ARouterUtils;
import com.ralrotix.base.utils.ThreadUtils;
import com.ralrotix.base.utils.ToastUtils;

/**
 * Edits the nickname (extra "nick_name") and saves it through the account service's user info
 * update; on success the new name goes back to the caller in the "ExtraData" extra.
 */
public class ModifyNameActivity extends AppCompatActivity {

    private EditText nameEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("修改昵称");
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        // 16dp in pixels, truncated: at density 2.0 this is 32px, at 1.5 it is 24px.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        nameEdit = new EditText(this);
        nameEdit.setSingleLine(true);
        nameEdit.setHint("请输入昵称");
        String oldName = getIntent().getStringExtra("nick_name");
        // With no extra the field stays empty and shows the hint; otherwise the cursor is put
        // after the old name so typing goes to its end.
        if (oldName != null) {
            nameEdit.setText(oldName);
            nameEdit.setSelection(oldName.length());
        }
        Button saveButton = new Button(this);
        saveButton.setText("保存");
        saveButton.setOnClickListener(v -> save());
        layout.addView(nameEdit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        layout.addView(saveButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(layout);
    }

    private void save() {
        // Trimmed before the check, so a name of only spaces counts as empty and no request is
        // sent.
        final String name = nameEdit.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showSingleToast(this, "昵称不能为空");
            return;
        }
        ChangeUserInfo info = new ChangeUserInfo();
        info.setName(name);
        // Both callbacks hop to the UI thread before touching the activity, since setResult,
        // finish and toasts belong there.
        ARouterUtils.newAccountService().updateUserInfo(info, new LoginCallback() {
            @Override
            public void onSuccess() {
                ThreadUtils.runInUIThread(() -> {
                    Intent data = new Intent();
                    // The caller gets the trimmed name, the same string that was sent to the
                    // server.
                    data.putExtra("ExtraData", name);
                    setResult(RESULT_OK, data);
                    finish();
                });
            }

            @Override
            public void onFailure(int code, String msg) {
                // The application context is used for the toast because the activity may be
                // finishing by the time this runs.
                ThreadUtils.runInUIThread(() -> ToastUtils.showSingleToast(getApplicationContext(), msg));
            }
        });
    }
}
