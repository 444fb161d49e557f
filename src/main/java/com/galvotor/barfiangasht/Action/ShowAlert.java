/*
 * Builds full-screen, title-less dialogs over the stored context for alerts, support messages and
 * a service-notes form. Each public method inflates its own layout, fills views according to a
 * string type, wires click listeners, shows the dialog and then stretches its window to fill the
 * screen. AlertDialog and AlertNotesService pass button taps to caller-supplied callbacks.
 * DialogSupport handles its single button itself. No state is kept between calls apart from the
 * context given to the constructor.
 */
package com.galvotor.barfiangasht.Action;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.galvotor.barfiangasht.R;

public class ShowAlert {
    /**
     * Used to build every dialog, read color resources and start the call activity, so it must be
     * a context that can host a Dialog.
     */
    Context context;

    /**
     * Callbacks for AlertDialog; both run after the dialog has already been dismissed, so
     * receivers get a closed dialog.
     */
    public interface ClickOfLinear{
        void linear_right(Dialog dialog);
        void linear_left(Dialog dialog);
    }
    /**
     * Callbacks for AlertNotesService; the right-hand callback also gets the button and progress
     * rows so the caller can restore them when its work ends.
     */
    public interface ClickOfAlert{
        void linear_right(Dialog dialog,LinearLayout btn,LinearLayout progressBar,String notes,int km,int code_sign);
        void linear_left(Dialog dialog);
    }
    public interface NobatResponse{
        void responseBack(String response);
    }

    public ShowAlert(Context context) {
        this.context=context;
    }

    /**
     * Picks an icon, title, default text and two button labels by type, uses description in place
     * of the default text when it is not null, and routes both buttons to clickOfLinear.
     */
    public void AlertDialog(String type,String description,ClickOfLinear clickOfLinear){
        final Dialog dialog=new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.alert_message);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ImageView image_alert=dialog.findViewById(R.id.image_alert);
        TextView tv_title=dialog.findViewById(R.id.tv_title);
        TextView tv_description=dialog.findViewById(R.id.tv_description);
        TextView tv_right=dialog.findViewById(R.id.tv_right);
        TextView tv_left=dialog.findViewById(R.id.tv_left);
        LinearLayout linear_right=dialog.findViewById(R.id.linear_right);
        LinearLayout linear_left=dialog.findViewById(R.id.linear_left);
        // These are separate ifs rather than else-ifs, but the type strings differ, so at most one
        // branch runs; an unknown type leaves the layout's own contents, and a null type throws at
        // the first equals.
        if (type.equals("wifi")){
            image_alert.setImageResource(R.drawable.ic_wifi_off);
            tv_title.setText("عدم اتصال به اینترنت");
            if (description!= null){
                tv_description.setText(description);
            }else {
                tv_description.setText("اتصال شما به اینترنت بر قرار نیست." +
                        " برای استفاده از اپ به اینترنت متصل شوید");
            }
            tv_right.setText("اینترنت وای فای");
            tv_left.setText("اینترنت موبایل");
        }
        if (type.equals("location")){
            image_alert.setImageResource(R.drawable.ic_location_off);
            tv_title.setText("سیستم موقعیت یاب");
            if (description!= null){
                tv_description.setText(description);
            }else {
                tv_description.setText("موقعیت مکانی شما غیر فعال است برای" +
                        " استفاده از امکانات اپ نیاز به موقعیت شماست آیا مایلید آن را فعال کنید ؟");
            }
            tv_right.setText("بله");
            tv_left.setText("خیر");
        }
        if (type.equals("auth")){
            image_alert.setImageResource(R.drawable.ic_account_auth);
            tv_title.setText("اعتبار سنجی");
            if (description!= null){
                tv_description.setText(description);
            }else {
                tv_description.setText("کاربر گرامی مشخصات شما یا مرکز منقضی شده است" +
                        " در صورت مشکل با بخش پشتیبانی تماس بگیرید");
            }
            tv_right.setText("ورود دوباره");
            tv_left.setText("تلاش دوباره");
        }
        if (type.equals("out_nobat")){
            image_alert.setImageResource(R.drawable.ic_logout);
            tv_title.setText("خروج از نوبت");
            if (description!= null){
                tv_description.setText(description);
            }else {
                tv_description.setText("آیا از خروج از نوبت خود مطمئن هستید؟");
            }
            tv_right.setText("بله");
            tv_left.setText("خیر");
        }
        // Unlike the other branches, state_off always shows its fixed text and ignores the
        // description argument.
        if (type.equals("state_off")){
            image_alert.setImageResource(R.drawable.ic_warning);
            tv_title.setText("خاموش کردن وضعیت");
            tv_description.setText("برای خاموش کردن وضعیت شما نباید هیچ سرویس در حال انجامی داشته باشید تا عملیات به درستی انجام شود در غیر صورت کار نخواهد کرد");
            tv_right.setText("خاموش کردن");
            tv_left.setText("انصراف");
        }
        if (type.equals("update")){
            image_alert.setImageResource(R.drawable.ic_version_update);
            tv_title.setText("بروزرسانی برنامه");
            if (description!= null){
                tv_description.setText(description);
            }else {
                tv_description.setText("نسخه جدید برنامه موجود است." +
                        " لطفا برای استفاده از برنامه آن را حتما بروزرسانی کنید");
            }
            tv_right.setText("حتما");
            tv_left.setText("بعدا");
        }
        // Dismissing before the callback means a callback that wants the dialog open again must
        // call show() itself.
        linear_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                clickOfLinear.linear_right(dialog);
            }
        });
        linear_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                clickOfLinear.linear_left(dialog);
            }
        });
        dialog.show();
        // Copies the window's current attributes and overrides only width and height, so other
        // settings such as the animation set in DialogSupport are kept.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * Shows a one-button message chosen by type; the button either starts a phone call or just
     * closes the dialog, with no callback to the caller.
     */
    public void DialogSupport(String type){
        final Dialog dialog=new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_support);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView tv_title = dialog.findViewById(R.id.tv_title);
        TextView tv_description = dialog.findViewById(R.id.tv_description);
        TextView tv_btn = dialog.findViewById(R.id.tv_btn);
        LinearLayout linear_call = dialog.findViewById(R.id.linear_call);
        ImageView image_alert = dialog.findViewById(R.id.image_alert);
        // The password and no_user branches change only the title and text, so the icon and button
        // label stay as the layout defines them.
        if (type.equals("password")){
            tv_title.setText("رمز عبور");
            tv_description.setText("رمز عبور شما اشتباه میباشد لطفا با پشتیبانی تماس بگیرید ...");
        }
        if (type.equals("no_user")){
            tv_title.setText("راننده");
            tv_description.setText("هیچ راننده ای با این مشخصات برای ورود پیدا نشد در صورت مشکل با پشتیبانی تماس بگیرید ...");
        }
        if (type.equals("nobat_success")){
            image_alert.setImageResource(R.drawable.ic_log_nobat);
            tv_title.setText("ورود به نوبت");
            // The text color is set per branch because the success and error messages share the
            // same icon and title and differ by color and text.
            tv_description.setTextColor(context.getResources().getColor(R.color.green));
            tv_description.setText("ورود به نوبت شما با موفقیت توسط مرکز تایید شد اکنون شما وارد نوبت شده اید");
            tv_btn.setText("متوجه شدم !");
        }
        if (type.equals("nobat_error")){
            image_alert.setImageResource(R.drawable.ic_log_nobat);
            tv_title.setText("ورود به نوبت");
            tv_description.setTextColor(context.getResources().getColor(R.color.red));
            tv_description.setText("ورود به نوبت شما متاسفانه توسط مرکز رد شد در صورت مشکل با مرکز تماس بگیرید ....");
            tv_btn.setText("متوجه شدم !");
        }
        linear_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // login problems call support; other types only close the dialog
                if (type.equals("password") || type.equals("no_user")){
                    // When the permission check returns false, nothing else happens here and the
                    // dialog stays open.
                    if (SetPermission.CheckPermission(context, Manifest.permission.CALL_PHONE)) {
                        Intent call = new Intent(Intent.ACTION_CALL);
                        call.setData(Uri.parse("tel:09000000000"));
                        // Needed because startActivity from a context that is not an Activity
                        // requires a new task.
                        call.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(call);
                        dialog.dismiss();
                    }
                }else {
                    dialog.dismiss();
                }
            }
        });
        // Set on the live attributes before show(), and the later copyFrom carries it into the
        // full-screen attributes.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationFade;
        dialog.show();
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * Collects driver notes, an optional distance and an optional sign code, then passes the
     * parsed values to clickOfNotes. Neither button dismisses the dialog here, so the caller must
     * close it.
     */
    public void AlertNotesService(String type,String confirm,ClickOfAlert clickOfNotes){
        final Dialog dialog=new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.alert_notes_service);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextInputLayout text_input_km = dialog.findViewById(R.id.text_input_km);
        TextInputLayout text_input_sign_code = dialog.findViewById(R.id.text_input_sign_code);
        // The distance field is shown only for service types "2" and "3"; any other type,
        // including an unknown one, hides it.
        if (type.equals("2") || type.equals("3")){
            text_input_km.setVisibility(View.VISIBLE);
        }else {
            text_input_km.setVisibility(View.GONE);
        }
        // Only the exact value "0" hides the sign-code field; every other value keeps the
        // visibility the layout gives it.
        if (confirm.equals("0")){
            text_input_sign_code.setVisibility(View.GONE);
        }
        TextInputEditText Et_notes_driver = dialog.findViewById(R.id.Et_notes_driver);
        TextInputEditText Et_sign_code = dialog.findViewById(R.id.Et_sign_code);
        TextInputEditText Et_km = dialog.findViewById(R.id.Et_km);
        LinearLayout linear_right=dialog.findViewById(R.id.linear_right);
        LinearLayout linear_left=dialog.findViewById(R.id.linear_left);
        LinearLayout linear_show_btn=dialog.findViewById(R.id.linear_show_btn);
        LinearLayout linear_show_progress=dialog.findViewById(R.id.linear_show_progress);
        linear_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The buttons are swapped for the progress row to block repeat taps while the
                // caller works. Past the number check, only the callback can restore them.
                linear_show_btn.setVisibility(View.GONE);
                linear_show_progress.setVisibility(View.VISIBLE);
                String notes = Et_notes_driver.getText().toString();
                String km = Et_km.getText().toString();
                String sign_code = Et_sign_code.getText().toString();
                // Blank fields are sent as 0, so the caller cannot tell an empty entry from a
                // typed 0.
                int km_raft=0;
                int code_sign=0;
                // Newlines become spaces, so a note typed as "late\nno fuel" is sent as "late no
                // fuel" on one line.
                if (!notes.isEmpty()){
                   notes = notes.replace("\n"," ");
                }
                try {
                    if (!km.isEmpty()){
                        km_raft = Integer.parseInt(km);
                    }
                    // Both fields go through Integer.parseInt, so a leading minus sign parses; for
                    // example "-5" is sent as -5.
                    if (!sign_code.isEmpty()){
                        code_sign = Integer.parseInt(sign_code);
                    }
                } catch (NumberFormatException e) {
                    // Too long for an int, or not a whole number: nothing is sent and the
                    // buttons come back so the driver can correct it.
                    linear_show_progress.setVisibility(View.GONE);
                    linear_show_btn.setVisibility(View.VISIBLE);
                    ActionClass.CustomToast(context, "عدد وارد شده معتبر نمی باشد.");
                    return;
                }
                // The rows are passed on still in their progress state, which the caller is
                // expected to reverse on failure.
                clickOfNotes.linear_right(dialog,linear_show_btn,linear_show_progress,
                        notes,km_raft,code_sign);
            }
        });
        // Unlike AlertDialog, the left button does not dismiss here; the dialog stays open unless
        // the callback closes it.
        linear_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickOfNotes.linear_left(dialog);
            }
        });
        dialog.show();
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(layoutParams);
    }

}
