/*
 * Builds and shows modal AlertDialogs with one, two or three buttons, plus a password-reset dialog
 * that holds an email field. Each helper first checks that the context is an Activity that is not
 * finishing; if the check fails, nothing is shown, so passing an application context silently does
 * nothing. Every helper creates the dialog from a bare Builder and then configures it through
 * AlertDialog setters. The reset dialog checks the typed email with CentralizedMethods, shows the
 * loading view, and passes the address to the reset manager.
 */
package com.selberel.utility

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.databinding.DataBindingUtil
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.Toast

import com.selberel.R
import com.selberel.databinding.AlertResetPwdViewBinding
import com.selberel.manager.SpheraResetPasswordManager

class DialogUtility {

    /**
     * The helpers live in the companion so callers can write DialogUtility.showAlertDialog(...)
     * without creating an instance.
     */
    companion object {
        /**
         * Shows a dialog whose only button is a neutral one that just dismisses it.
         */
        fun showAlertDialog(context: Context, title: String, message: String, singleBtnLabel: String) {
            if (context is Activity && !context.isFinishing) {
                val builder = AlertDialog.Builder(context)
                val alertDialog = builder.create()
                // Back presses and outside taps cannot dismiss the dialog, so a button is the only
                // way to close it.
                alertDialog.setCancelable(false)
                alertDialog.setCanceledOnTouchOutside(false)
                alertDialog.setTitle(title)
                alertDialog.setMessage(message)
                // cancel() dismisses the dialog; no cancel listener is set, so nothing else
                // happens.
                alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, singleBtnLabel) { dialogInterface, i ->
                    dialogInterface.cancel()
                }
                alertDialog.show()
            }
        }

        /**
         * Works like showAlertDialog, but the single neutral button runs the caller's listener,
         * and AlertDialog dismisses itself after that listener returns.
         */
        fun showAlertDialogOneCustomButton(context: Context, title: String, message: String, customBtnLabel: String, customBtnClickListener: DialogInterface.OnClickListener) {
            if (context is Activity && !context.isFinishing) {
                val builder = AlertDialog.Builder(context)
                val alertDialog = builder.create()
                alertDialog.setCancelable(false)
                alertDialog.setCanceledOnTouchOutside(false)
                alertDialog.setTitle(title)
                alertDialog.setMessage(message)
                alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, customBtnLabel, customBtnClickListener)
                alertDialog.show()
            }
        }

        /**
         * Two-button variant: the negative button only closes the dialog, and the positive button
         * runs the caller's action.
         */
        fun showAlertDialogCloseOrDoSomething(context: Context, title: String, message: String, closeBtnLabel: String, actionBtnLabel: String, actionBtnClickListener: DialogInterface.OnClickListener) {
            if (context is Activity && !context.isFinishing) {
                val builder = AlertDialog.Builder(context)
                val alertDialog = builder.create()
                alertDialog.setCancelable(false)
                alertDialog.setCanceledOnTouchOutside(false)
                alertDialog.setTitle(title)
                alertDialog.setMessage(message)
                // The lambda cancels the captured alertDialog rather than the dialogInterface
                // argument, but both refer to the same dialog.
                alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, closeBtnLabel) { dialogInterface, i ->
                    alertDialog.cancel()
                }
                alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, actionBtnLabel, actionBtnClickListener)
                alertDialog.show()
            }
        }

        /**
         * Three-button variant: close sits on the neutral slot, the first action on positive and
         * the second on negative. The order on screen follows the platform's button layout, not
         * the order of the arguments.
         */
        fun showAlertDialogTwoActionsAndClose(context: Context, title: String, message: String, closeBtnLabel: String, actionOneBtnLabel: String, actionOneBtnClickListener: DialogInterface.OnClickListener, actionTwoBtnLabel: String, actionTwoBtnClickListener: DialogInterface.OnClickListener) {
            if (context is Activity && !context.isFinishing) {
                val builder = AlertDialog.Builder(context)
                val alertDialog = builder.create()
                alertDialog.setCancelable(false)
                alertDialog.setCanceledOnTouchOutside(false)
                alertDialog.setTitle(title)
                alertDialog.setMessage(message)
                alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, closeBtnLabel) { dialogInterface, i ->
                    alertDialog.cancel()
                }
                alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, actionOneBtnLabel, actionOneBtnClickListener)
                alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, actionTwoBtnLabel, actionTwoBtnClickListener)
                alertDialog.show()
            }
        }

        /**
         * Unlike the other helpers, this dialog can be dismissed by a back press or an outside
         * tap, so the user may leave without choosing any of the three actions.
         */
        fun showAlertDialogThreeActions(context: Context, title: String, message: String, actionOneBtnLabel: String, actionOneBtnClickListener: DialogInterface.OnClickListener, actionTwoBtnLabel: String, actionTwoBtnClickListener: DialogInterface.OnClickListener, actionThreeBtnLabel: String, actionThreeBtnClickListener: DialogInterface.OnClickListener) {
            if (context is Activity && !context.isFinishing) {
                val builder = AlertDialog.Builder(context)
                val alertDialog = builder.create()
                alertDialog.setCancelable(true)
                alertDialog.setCanceledOnTouchOutside(true)
                alertDialog.setTitle(title)
                alertDialog.setMessage(message)
                alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, actionOneBtnLabel, actionOneBtnClickListener)
                alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, actionTwoBtnLabel, actionTwoBtnClickListener)
                alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, actionThreeBtnLabel, actionThreeBtnClickListener)
                alertDialog.show()
            }
        }

        /**
         * Alert Dialog to ask to reset the password to the specified email
         * @param activity the current Activity
         */
        fun showAlertDialogResetPassword(activity: Activity, spheraResetPasswordManager: SpheraResetPasswordManager) {
            // The parameter is already an Activity, so only the finishing check remains.
            if (!activity.isFinishing) {

                val builder: AlertDialog.Builder = AlertDialog.Builder(activity)
                val alertDialog: AlertDialog = builder.create()
                alertDialog.setCancelable(false)
                alertDialog.setCanceledOnTouchOutside(false)
                alertDialog.setTitle(activity.getString(R.string.alert_reset_password_title))
                alertDialog.setMessage(activity.getString(R.string.alert_reset_password_message))
                alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, activity.getString(R.string.alert_reset_password_btn_negative)) {
                    dialogInterface, i ->
                    alertDialog.cancel()
                }

                // The view is inflated with a null parent and not attached, because setView makes
                // the dialog its host.
                val binding: AlertResetPwdViewBinding =
                    DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.alert_reset_pwd_view, null, false)

                alertDialog.setView(binding.getRoot())
                // The cast selects the OnClickListener overload of setButton. A null listener
                // still creates the positive button, and its real handler is attached in onShow. A
                // listener set here would let the dialog dismiss itself after every click, even
                // when the email is invalid.
                alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, activity.getString(R.string.alert_reset_password_btn_positive), null as DialogInterface.OnClickListener?)
                // getButton returns the button only after the dialog is shown, so the wiring waits
                // for onShow.
                alertDialog.setOnShowListener(object: DialogInterface.OnShowListener {
                    override fun onShow(dialogInterface: DialogInterface?) {
                        val button: Button = (dialogInterface as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE)
                        // Setting the view's own click listener bypasses the dialog's automatic
                        // dismiss, so the dialog stays open until an email passes validation.
                        button.setOnClickListener(View.OnClickListener { view ->
                            val emailToReset: String = binding.etEmail.getText().toString()
                            // For a valid email, the dialog closes, the loading view appears and
                            // the reset request starts, in that order. For an invalid one, a short
                            // toast appears and the dialog stays open so the user can correct the
                            // address.
                            if (CentralizedMethods.isEmailValid(emailToReset)) {
                                // dialogInterface was already cast to a non-null AlertDialog
                                // above; the safe call only satisfies its nullable declared type.
                                dialogInterface?.cancel()
                                CentralizedMethods.setLoadingViewVisibility(activity, true)
                                spheraResetPasswordManager.callResetPassword(emailToReset)
                            } else {
                                Toast.makeText(activity, activity.getString(R.string.alert_reset_password_email_not_valid), Toast.LENGTH_SHORT).show()
                            }
                        })
                    }

                })

                // Showing the dialog fires onShow, which attaches the positive button's handler.
                alertDialog.show()
            }
        }
    }

}
