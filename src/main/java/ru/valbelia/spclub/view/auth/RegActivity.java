/*
 * Runs a two-step sign-up screen. The hosted RegFragment passes the typed fields to
 * validateUserData, which asks the server to check them and, on success, requests an SMS code for
 * the phone number the server returns; only then are the fields kept in this activity. sendSMSCode
 * later sends those kept fields with the code to register, then restarts the app at BootActivity.
 * All requests run on an IO thread, deliver on the main thread, and are held in one
 * CompositeDisposable that onDestroy disposes.
 */
package ru.valbelia.spclub.view.auth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import retrofit2.Retrofit;
import ru.valbelia.spclub.R;
import ru.valbelia.spclub.network.ApiClient;
import ru.valbelia.spclub.network.ApiService;
import ru.valbelia.spclub.network.model.ErrorMess422;
import ru.valbelia.spclub.network.model.RegUser;
import ru.valbelia.spclub.network.model.User;
import ru.valbelia.spclub.ui.activities.BootActivity;

@Deprecated
public class RegActivity extends AppCompatActivity {

    private static final String TAG = RegActivity.class.getSimpleName();
    RegFragment regFragment;
    public ImageView step2;
    public ProgressBar regStepPB;
    /**
     * Filled only by setFormData after the server accepted the data and sent the code; sendSMSCode
     * reads them, so before that they are null.
     */
    private String usernameS; private String userEmailS; private String passwordS; private String passwordConfirmS; private String fioS; private String phoneS;
    FragmentTransaction fTrans;
    private ApiService apiService;
    private final CompositeDisposable disposable = new CompositeDisposable(); //для RxJava

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        setContentView(R.layout.activity_reg);

        // The form fragment goes into frgContent without a back stack entry, so back from it
        // leaves the activity.
        regFragment = new RegFragment();
        fTrans = getSupportFragmentManager().beginTransaction();
        fTrans.add(R.id.frgContent, regFragment);
        fTrans.commit();

        // инициализируем API для доступа к методам вывода данных
        Retrofit retrofit = ApiClient.getClient(getApplicationContext());
        apiService = retrofit.create(ApiService.class);

    }

    public void goBack() {
        // Calls the superclass back handling directly, so it behaves like the system back button.
        super.onBackPressed();
    }

    public void goNext(){
        // Commits a transaction that holds no fragment change, only a back stack entry.
        fTrans = getSupportFragmentManager().beginTransaction();
        fTrans.addToBackStack(null);
        fTrans.commit();
    }

    public void hideKeybord(View v){
        InputMethodManager imm= (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // HIDE_NOT_ALWAYS leaves the keyboard open if the user forced it open.
        imm.hideSoftInputFromWindow(v.getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
    }
    public void setVisibleProgress(Boolean bol) {
        // Only logs; the argument changes nothing on screen.
        Log.d(TAG, "setVisibleProgress");
    }

    // Проверяем переданные данные и переходим на страницу отправки смс с кодом
    public void validateUserData(String usernameS, String userEmailS, String passwordS, String passwordConfirmS, String fioS, String phoneS) {

        setVisibleProgress(true);
        // проверить переданные данные
        disposable.add(apiService.signupcheck(usernameS, userEmailS, passwordS, passwordConfirmS, fioS, phoneS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<RegUser>() {

                    // The code goes to the phone returned in the server's response, not to the
                    // typed one; this request joins the same CompositeDisposable, so onDestroy
                    // cancels it too.
                    @Override
                    public void onSuccess(RegUser response) {
                        // отправить код на номер

                        disposable.add(apiService.sendcode(response.getPhone(), "")
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeWith(new DisposableSingleObserver<User>() {

                                    @Override
                                    public void onSuccess(User response) {
                                        // The fields are saved only now, from the method's own
                                        // parameters, so a failed check or code request leaves the
                                        // kept values as they were.
                                        setFormData(usernameS, userEmailS, passwordS, passwordConfirmS, fioS, phoneS);
                                        setVisibleProgress(false);
                                        goNext();

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        showServiseError(e);
                                    }
                                })
                        );
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Either request failing ends in the same error handler, which also resets
                        // the progress state.
                        showServiseError(e);
                    }
                })
        );
    }



    /**
     * Needs setFormData to have run after a successful validateUserData; the SMS code is sent
     * together with the kept fields.
     */
    public void sendSMSCode(String smcCode) {
        setVisibleProgress(true);

        // отправить код с пользовательскими данными на сервер и зарегистрировать пользователя
        disposable.add(apiService.signup(usernameS, userEmailS, passwordS, passwordConfirmS, fioS, phoneS, smcCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<User>() {

                    @Override
                    public void onSuccess(User response) {
                        Toast.makeText(getApplicationContext(), "Вы успешно зарегистрированы.", Toast.LENGTH_LONG).show();
                        setVisibleProgress(false);
                        Intent intent = new Intent(RegActivity.this, BootActivity.class);
                        // CLEAR_TASK with NEW_TASK removes the sign-up screens from the task, so
                        // back from BootActivity does not return here.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }

                    @Override
                    public void onError(Throwable e) {
                        showServiseError(e);
                    }
                })
        );
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing cancels pending requests so their callbacks do not run against a destroyed
        // activity.
        disposable.dispose();
    }

    public void setFormData(String usernameS, String userEmailS, String passwordS, String passwordConfirmS, String fioS, String phoneS) {
        this.usernameS = usernameS;
        this.userEmailS = userEmailS;
        this.passwordS = passwordS;
        this.passwordConfirmS = passwordConfirmS;
        this.fioS = fioS;
        this.phoneS = phoneS;
    }

    private void showServiseError(Throwable e){
        setVisibleProgress(false);
        if (e instanceof HttpException) {
            HttpException error = (HttpException) e;

            // A 422 body is read as a JSON array of messages; two entries A and B become "- A", a
            // blank line, then "- B".
            if (error.code() == 422) {
                try {
                    String json = error.response().errorBody().string();
                    ErrorMess422 [] errors = new Gson().fromJson(json, ErrorMess422[].class);
                    String mess = "";
                    for (int i = 0; i < errors.length; i++) {
                        // mess still holds the initial literal on the first pass, so no separator
                        // goes before the first message.
                        if (mess != "") {
                            mess = mess + "\n\n";

                        }
                        mess = mess + "- " + errors[i].message;
                    }
                    Toast.makeText(getApplicationContext(), mess, Toast.LENGTH_LONG).show();
                } catch (IOException ioException) {
                    ioException.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Неизвестная ошибка. Попробуйте позже.", Toast.LENGTH_LONG).show();
                }
            } else {
                // Other HTTP codes get a service-unavailable message; errors that are not
                // HttpException show nothing.
                Toast.makeText(getApplicationContext(), "Cервис недоступен. Попробуйте позже.", Toast.LENGTH_LONG).show();
            }


        }
    }
}
