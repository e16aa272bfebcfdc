/*
 * Shows the sign-up form and hands its input to the hosting RegActivity: the send button hides the
 * keyboard and passes all six typed fields to validateUserData, and the back button calls goBack.
 */
package ru.valbelia.spclub.view.auth;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import ru.valbelia.spclub.R;

public class RegFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so layout attributes on the layout's root element are ignored.
        final View root = inflater.inflate(R.layout.fragment_reg, null, false);
        // The cast ties this fragment to RegActivity; any other host throws ClassCastException
        // here.
        final RegActivity parentActivity = (RegActivity) getActivity();

        Button toSMSBtn = root.findViewById(R.id.toSMSBtn);
        toSMSBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                parentActivity.hideKeybord(v);

                // Fields are read at click time from root, so the latest text is sent; nothing is
                // checked here, since validateUserData has the server check them.
                String usernameS = ((EditText) root.findViewById(R.id.loginText)).getText().toString();
                String userEmailS = ((EditText) root.findViewById(R.id.emailText)).getText().toString();
                String passwordS = ((EditText) root.findViewById(R.id.passText)).getText().toString();
                String passwordConfirmS = ((EditText) root.findViewById(R.id.repeatPassText)).getText().toString();
                String fioS = ((EditText) root.findViewById(R.id.fioText)).getText().toString();
                String phoneS = ((EditText) root.findViewById(R.id.phoneText)).getText().toString();
                parentActivity.validateUserData(usernameS, userEmailS, passwordS, passwordConfirmS, fioS, phoneS);
            }
        });

        Button backAuthBtn = root.findViewById(R.id.backAuthBtn);
        backAuthBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                parentActivity.goBack();
            }
        });

        return root;
    }
}
