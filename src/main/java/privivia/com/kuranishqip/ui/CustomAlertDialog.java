/*
 * Builds and shows modal alert dialogs with different button layouts from one shared
 * AlertDialog.Builder. Every create method sets the title, message and buttons on that builder,
 * then creates and shows a dialog. It keeps that dialog in the dialog field so destroyMe can
 * cancel it. Because the builder is reused, any setting a call does not overwrite carries into
 * later dialogs, such as an earlier negative or neutral button or cancelability.
 */
package privivia.com.kuranishqip.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

public class CustomAlertDialog {

    AlertDialog.Builder builder;
    /**
     * Holds the most recently shown dialog; it is null until a create method runs.
     */
    Dialog dialog;

    public CustomAlertDialog(Context context){
        builder=new AlertDialog.Builder(context);
        // Dialogs start non-cancelable, so a back press or an outside touch cannot close them;
        // only createNeutralCancelable can switch this on, and it then stays on for later dialogs.
        builder.setCancelable(false);
    }

    public void createQuestion(String title, String message, String positiveButton, String negativeButton, DialogInterface.OnClickListener onYesClick, DialogInterface.OnClickListener onNoClick){

        builder.setTitle(title);
        builder.setMessage(message);

        builder.setPositiveButton(positiveButton, onYesClick);
        builder.setNegativeButton(negativeButton, onNoClick);

        dialog=builder.create();
        dialog.show();
    }

    public void setNotification(String mssg, String btn, DialogInterface.OnClickListener listener){
        builder.setTitle("");
        builder.setMessage(mssg);

        builder.setPositiveButton(btn, listener);
        // Clears a negative button left on the shared builder by an earlier question dialog, so
        // this notice shows a single button.
        builder.setNegativeButton(null, null);

        dialog=builder.create();
        dialog.show();
    }



    public void createQuestionMultipleBtn(String title, String message, String yes, String no, String other, DialogInterface.OnClickListener onYesClick, DialogInterface.OnClickListener onNoClick, DialogInterface.OnClickListener onOtherClick){

        builder.setTitle(title);
        builder.setMessage(message);

        builder.setPositiveButton(yes, onYesClick);
        builder.setNegativeButton(no, onNoClick);
        builder.setNeutralButton(other, onOtherClick);

        dialog=builder.create();
        dialog.show();
    }

    public void createNeutral(String title, String message, String neutral, DialogInterface.OnClickListener onOtherClick){


        builder.setTitle(title);
        builder.setMessage(message);

        builder.setPositiveButton(neutral, onOtherClick);

        dialog=builder.create();
        dialog.show();

    }


    public void createNeutralCancelable(String title, String message, String neutral, DialogInterface.OnClickListener onOtherClick, boolean isCancelabel){

        // Only ever raises cancelability; passing false keeps whatever the builder already had.
        if(isCancelabel)
            builder.setCancelable(true);
        builder.setTitle(title);
        builder.setMessage(message);

        builder.setPositiveButton(neutral, onOtherClick);

        dialog=builder.create();
        dialog.show();

    }

    public void createNeutral(String title, String message){


        builder.setTitle(title);
        builder.setMessage(message);

        // The built-in listener just cancels the dialog, so callers need no callback.
        builder.setPositiveButton("Dismiss", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.cancel();
            }
        });

        dialog=builder.create();
        dialog.show();

    }


    public void createTryAgain(String title, String message, DialogInterface.OnClickListener onTryAgain){

        builder.setTitle(title);
        builder.setMessage(message);


        builder.setPositiveButton("Try Again!", onTryAgain);
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.cancel();
            }
        });

        dialog=builder.create();
        dialog.show();

    }


    /**
     * Requires a prior create call; otherwise dialog is null and this throws NullPointerException.
     */
    public void destroyMe(){
        dialog.cancel();
    }


}
