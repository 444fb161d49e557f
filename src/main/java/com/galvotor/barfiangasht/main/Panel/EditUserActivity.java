/*
 * Lets the user change the account password. Cast wires the views, fills the name field from
 * InfoAction's "name" entry, and connects the update button. UpdateUser hides the button behind a
 * progress wheel and runs Validate. If the input passes, it sends the password through
 * ApiPanel.UpdateUser; if not, it restores the button at once. A "success" reply shows a
 * confirmation toast, and any other reply, including "error", shows a server-problem toast.
 */
package com.galvotor.barfiangasht.main.Panel;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputEditText;
import com.galvotor.barfiangasht.Action.ActionClass;
import com.galvotor.barfiangasht.Action.InfoAction;
import com.galvotor.barfiangasht.R;
import com.pnikosis.materialishprogress.ProgressWheel;

public class EditUserActivity extends AppCompatActivity {
    ImageView Im_close;
    TextView Tv_title;
    TextInputEditText user_name, password, re_password;
    Button Btn_update_user;
    ProgressWheel progress_update_user;
    ApiPanel apiPanel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_user);
        Cast();
    }

    void Cast() {
        apiPanel = new ApiPanel(this);
        Im_close = findViewById(R.id.Im_close);
        Tv_title = findViewById(R.id.Tv_title);
        Tv_title.setText("ویرایش حساب کاربری");

        Im_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        user_name = findViewById(R.id.user_name);
        password = findViewById(R.id.password);
        re_password = findViewById(R.id.re_password);
        Btn_update_user = findViewById(R.id.Btn_update_user);
        progress_update_user = findViewById(R.id.progress_update_user);

        // The name is filled in for display only; UpdateUser sends just the password.
        user_name.setText(new InfoAction(this).GetInfo("name"));
        Btn_update_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UpdateUser();
            }
        });


    }

    /**
     * Checks in order that the password is not empty, that the repeat is not empty, and that they
     * match. It stops at the first failure and puts the message on that field; for example, "abc"
     * and "abd" pass the first two checks and fail the third, on re_password.
     */
    boolean Validate() {
        if (password.getText().toString().isEmpty()) {
            password.setError("لطفا کلمه عبور مد نظر را وارد کنید");
            return false;
        }
        if (re_password.getText().toString().isEmpty()) {
            re_password.setError("لطفا کلمه عبور مد نظر را وارد کنید");
            return false;
        }
        // The comparison is exact, so case and trailing spaces count.
        if (!re_password.getText().toString().equals(password.getText().toString())) {
            re_password.setError("تکرار کلمه عبور با اصل برابر نیست !");
            return false;
        }


        return true;
    }

    void UpdateUser() {
        // The button is hidden before validation, so the failure branch below must bring it back
        // or the screen would be stuck with only the wheel.
        Btn_update_user.setVisibility(View.GONE);
        progress_update_user.setVisibility(View.VISIBLE);
        if (Validate()) {
            // After Validate this equals the password field, so sending either gives the same
            // value.
            apiPanel.UpdateUser(re_password.getText().toString(), new ApiPanel.UpdateCallBack() {
                @Override
                public void CallBack(String type) {
                    // The button is restored before the toast, whatever the reply.
                    progress_update_user.setVisibility(View.GONE);
                    Btn_update_user.setVisibility(View.VISIBLE);
                    if (type.equals("success")) {
                        ActionClass.CustomToast(EditUserActivity.this, "تغییر کلمه عبور با موفقیت انجام شد");
                    } else {
                        ActionClass.CustomToast(EditUserActivity.this, "مشکل در ارتباط با سرور");
                    }
                }
            });
        } else {
            progress_update_user.setVisibility(View.GONE);
            Btn_update_user.setVisibility(View.VISIBLE);
        }
    }


}
