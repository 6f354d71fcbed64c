/*
 * Shows a read-only list of strings under a two-line title in an AlertDialog with two buttons, and
 * forwards a button press to the hosting activity. newInstance stores the title, subtitle and list
 * in the fragment arguments, and onCreateDialog builds the dialog from them. onAttach requires the
 * activity to implement UpdateDialogListener, and onClick reports at most one press for each
 * fragment instance.
 */
package com.mt.mttt.widget;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;

import com.mt.mttt.R;

import java.security.InvalidParameterException;
import java.util.ArrayList;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class ListDialogFragment extends DialogFragment implements DialogInterface.OnClickListener {

    // Listen for user actions
    public interface UpdateDialogListener {
        public void onPositiveClick (ListDialogFragment dialog);
        public void onNegativeClick (ListDialogFragment dialog);
    }

    // Use this instance of the interface to deliver action events
    private UpdateDialogListener listener = null;
    private boolean dismissed = false;

    public static ListDialogFragment newInstance (String pTitle, String pSubtitle, ArrayList<String> pContentList) {
        // Only the list is checked; a null title or subtitle is joined into the dialog title as
        // the text "null".
        if (pContentList == null) {
            throw new InvalidParameterException ("parameter pContentList must not be null");
        }
        ListDialogFragment ldf = new ListDialogFragment ();
        Bundle args = new Bundle (3);
        args.putString("title", pTitle);
        args.putString("subtitle", pSubtitle);
        args.putStringArrayList("contentlist", pContentList);
        ldf.setArguments(args);
        return ldf;
    }

    @Override
    public Dialog onCreateDialog (Bundle savedInstanceState) {
        Bundle args = getArguments();
        AlertDialog.Builder builder;
        // Above API 10 the dark Holo theme is applied; older versions use the builder's default
        // theme.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
            builder = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_HOLO_DARK);
        } else {
            builder = new AlertDialog.Builder(getActivity());
        }
        builder.setTitle(args.getString("title") + "\n" + args.getString("subtitle"));
        ListAdapter lAdapter = new ArrayAdapter<String>(
                getActivity(), R.layout.simple_list_item_1, args.getStringArrayList("contentlist"));
        // The null click listener means tapping a row does nothing, and only the two buttons
        // report back.
        builder.setAdapter(lAdapter, null);

        // Both buttons share this fragment's onClick, which tells them apart by its which
        // argument.
        builder.setPositiveButton(R.string.cancel, this);
        builder.setNegativeButton(R.string.update, this);
        return builder.create();
    }

    @Override
    public void onAttach (Activity activity) {
        super.onAttach(activity);
        try {
            // The cast is made at attach time, so a host that lacks the interface fails here and
            // not at the first click.
            listener = (UpdateDialogListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.getClass().getName()
                    + "Activity must implement OnUpdateDialogListener.");
        }
    }

    @Override
    public synchronized void onClick (DialogInterface dialog, int which) {
        // Together with synchronized, this flag lets only the first click reach the listener, and
        // later clicks are ignored. A which value matching neither case still sets the flag.
        if (dismissed) {
            return;
        }

        switch (which) {
            case DialogInterface.BUTTON_NEGATIVE:
                listener.onPositiveClick(this);
                break;

            case DialogInterface.BUTTON_POSITIVE:
                listener.onNegativeClick(this);
                break;
        }
        dismissed = true;
    }

}
