/*
 * Login screen: it animates the card, shows the installed version name and, on button press, swaps
 * the button for a progress wheel. It then checks the mobile number and password locally and hands
 * them to ApiLogin. The button comes back whenever local checks fail or ApiLogin reports an error.
 * On success ApiLogin finishes this activity, so the button is not restored.
 */
package com.galvotor.barfiangasht.Login;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.daimajia.androidanimations.library.Techniques;
import com.google.android.material.textfield.TextInputEditText;
import com.galvotor.barfiangasht.Action.ActionClass;
import com.galvotor.barfiangasht.Action.SetAnimation;
import com.galvotor.barfiangasht.Action.ShowAlert;
import com.galvotor.barfiangasht.R;
import com.pnikosis.materialishprogress.ProgressWheel;

public class LoginActivity extends AppCompatActivity {

    TextInputEditText Et_mobile, Et_password;
    Button Btn_login;
    ProgressWheel progress_login;
    CardView card_fa;
    TextView tv_versionApp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        Cast();
    }

    /**
     * Runs once from onCreate after setContentView, because every findViewById here needs the
     * inflated layout.
     */
    void Cast() {
        card_fa = findViewById(R.id.card_fa);
        tv_versionApp = findViewById(R.id.tv_versionApp);
        new SetAnimation(LoginActivity.this)
                .animation(Techniques.BounceInDown, card_fa.getId(), 2000, 0, false, null);
        String version;
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Looking up this app's own package is not expected to fail, so the checked exception
            // is rethrown as unchecked instead of being handled.
            throw new RuntimeException(e);
        }
        tv_versionApp.setText("ورژن برنامه : " + ActionClass.SetNumberFa(version));
        Et_mobile = findViewById(R.id.mobile);
        Et_password = findViewById(R.id.password);
        Btn_login = findViewById(R.id.Btn_login);
        progress_login = findViewById(R.id.progress_login);
        Btn_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The progress wheel is shown before validation, so every early exit below must
                // call ShowBtn or the button stays hidden.
                ShowProgress();
                // The checks short-circuit: if the mobile number fails, the password is never
                // checked, so the user sees only one toast at a time.
                if (!validateMobile() || !validatePassword()) {
                    ShowBtn();
                    return;
                } else {
                    String editmobile = Et_mobile.getText().toString();
                    String editpass = Et_password.getText().toString();
                    new ApiLogin(LoginActivity.this).LoginProcesses(editmobile, editpass, new ApiLogin.ErrorCallBack() {
                        @Override
                        public void ErrorMessage(String error) {
                            ShowBtn();
                            // Other error strings, such as "empty" or "failure", only restore the
                            // button here, because ApiLogin has already shown a toast for them.
                            if (error.equals("no_user") || error.equals("password")) {
                                new ShowAlert(LoginActivity.this).DialogSupport(error);
                            }
                        }
                    });
                }
            }
        });
    }

    // Accepts 11 digits starting with "09" or 10 digits starting with "9"
    boolean validateMobile() {
        String editmobile = Et_mobile.getText().toString();
        if (editmobile.isEmpty()) {
            ActionClass.CustomToast(LoginActivity.this, "لطفا شماره موبایل را وارد نمایید");
            return false;
        } else {
            // Only ASCII digits pass, so spaces, a leading + or a country prefix such as 98 are
            // rejected before any length check.
            final String numberPattern = "[0-9]+";
            if (!editmobile.matches(numberPattern)) {
                ActionClass.CustomToast(LoginActivity.this, "شماره موبایل را به درستی وارد نمایید");
                return false;
            } else if (editmobile.length() == 11) {
                if (editmobile.substring(0, 2).equals("09")) {
                    return true;
                } else {
                    ActionClass.CustomToast(LoginActivity.this, "شماره موبایل وارد شده معتبر نمی باشد.");
                    return false;
                }
            } else if (editmobile.length() == 10) {
                if (editmobile.substring(0, 1).equals("9")) {
                    return true;
                } else {
                    ActionClass.CustomToast(LoginActivity.this, "شماره موبایل وارد شده معتبر نمی باشد.");
                    return false;
                }
            } else {
                ActionClass.CustomToast(LoginActivity.this, "شماره موبایل وارد شده معتبر نمی باشد.");
                return false;
            }
        }
    }

    boolean validatePassword() {
        String editpassword = Et_password.getText().toString().trim();
        if (editpassword.isEmpty()) {
            ActionClass.CustomToast(LoginActivity.this, "لطفا پسورد را وارد نمایید");
            return false;
        } else if (editpassword.length() < 6) {
            ActionClass.CustomToast(LoginActivity.this, "کلمه عبور حداقل باید شامل 6 کاراکتر باشد.");
            return false;
        }
        return true;
    }

    /**
     * ShowProgress and ShowBtn always set the two views to opposite states, so exactly one of them
     * is visible.
     */
    void ShowProgress() {
        Btn_login.setVisibility(View.GONE);
        progress_login.setVisibility(View.VISIBLE);
    }

    void ShowBtn() {
        Btn_login.setVisibility(View.VISIBLE);
        progress_login.setVisibility(View.GONE);
    }
}
