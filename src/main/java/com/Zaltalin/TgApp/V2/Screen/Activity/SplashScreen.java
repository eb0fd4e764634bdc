/*
 * Launch screen that builds its window, creates a SplashScreenPresenterImpl on itself and carries
 * out the navigation that presenter asks for through the ISplashScreen methods below. Some targets
 * open after a fixed delay via one shared java.util.Timer, others open at once; some finish this
 * activity while others leave it on the back stack. onDestroy tells the presenter first and then
 * cancels the timer, so no scheduled navigation fires after the screen is gone.
 */
package com.Zaltalin.TgApp.V2.Screen.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Ads.Activity.AdsActivity;
import com.Zaltalin.TgApp.V2.Ads.Data.Ads;
import com.Zaltalin.TgApp.V2.ChangeTemporaryPassword.Activity.ChangeTemporaryPasswordActivity;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Login.Activity.LoginTg;
import com.Zaltalin.TgApp.V2.Login.Activity.ViewCenterActivity;
import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;
import com.Zaltalin.TgApp.V2.Screen.Presenter.ISplashScreenPresenter;
import com.Zaltalin.TgApp.V2.Screen.Presenter.SplashScreenPresenterImpl;
import com.Zaltalin.TgApp.V2.Screen.View.ISplashScreen;
import com.Zaltalin.TgApp.V2.Tutorials.Activity.ContainerTutorials;

import java.util.Timer;
import java.util.TimerTask;

public class SplashScreen extends TgBaseActivity implements ISplashScreen {
    /**
     * Delay in milliseconds for the timed navigations, so for example the login screen appears
     * 2000 ms after navigateToViewLogin is called.
     */
    private final static long SPLASH_SCREEN_DELAY = 2000;
    private ISplashScreenPresenter presenter;
    /**
     * Runs the timed navigations; cancelled when this screen is destroyed.
     */
    private final Timer timer = new Timer();

    /**
     * Bound by ButterKnife in onCreate; it is null until then.
     */
    @BindView(R.id.progressBar_CargaDatos) ProgressBar progressBar_CargaDatos;

    /**
     * Static entry point; the two flags start the splash in a fresh task and drop every activity
     * beneath it.
     */
    public static void startNew(Context context) {
        Intent starter = new Intent(context, SplashScreen.class);
        // Esto sirve para que al salirse (boton atras) no pueda volver hacia atrás a las otras pantallas
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(starter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must come before setContentView, since Android rejects window
        // features once content is set.
        super.onCreate(savedInstanceState);
        // Orientacion
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Remover barra del Titulo
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.splash_screen);
        // Initialize ButterKnife
        ButterKnife.bind(this, this);
        // Initialize presenter
        presenter = new SplashScreenPresenterImpl(this);
        // The presenter is created only after binding, so any view method it calls from onCreate
        // finds bound views; getData() is null when the launch Intent carries no data URI.
        presenter.onCreate(getIntent().getData());
    }

    @Override
    public void showProgressBar(){
        progressBar_CargaDatos.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar(){
        // INVISIBLE hides the bar but keeps its space in the layout.
        progressBar_CargaDatos.setVisibility(View.INVISIBLE);
    }

    /**
     * Opens MainActivity at once with no extras and does not finish, so the splash stays on the
     * back stack; accessLoginStaff does exactly the same.
     */
    @Override
    public void accessLoginUser(){
        try{
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.left_in,R.anim.left_out);
        } catch (ClassCastException cce){
            cce.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void accessLoginStaff(){
        try{
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.left_in,R.anim.left_out);
        } catch (ClassCastException cce){
            cce.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void navigateToViewLogin(){
        // The task runs on the Timer's own background thread after SPLASH_SCREEN_DELAY, then
        // finishes the splash so back does not return to it.
        final TimerTask task = new TimerTask() {
            @Override
            public void run() {
                Intent intent = new Intent().setClass(SplashScreen.this, LoginTg.class);
                startActivity(intent);
                overridePendingTransition(R.anim.left_in,R.anim.left_out);
                finish();
            }
        };
        timer.schedule(task, SPLASH_SCREEN_DELAY);
    }
    @Override
    public void navigateToTutorialLogin(){
        // Timer.schedule throws IllegalStateException once the timer has been cancelled in
        // onDestroy; this catch absorbs it, and the tutorial is opened without finishing the
        // splash.
        try{
            final TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    Intent intent = new Intent(SplashScreen.this, ContainerTutorials.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.left_in,R.anim.left_out);
                }//run()
            };
            timer.schedule(task, SPLASH_SCREEN_DELAY);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void navigateToListCenter(boolean fakeDelay, final String TAG){
        // The TAG value is forwarded unchanged as the "TAG" extra of the centre list screen.
        final TimerTask task = new TimerTask() {
            @Override
            public void run() {
                try{
                    Intent intent = new Intent(SplashScreen.this, ViewCenterActivity.class);
                    intent.putExtra("TAG", TAG);
                    startActivity(intent);
                    overridePendingTransition(R.anim.left_in,R.anim.left_out);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // With fakeDelay true the screen opens 2000 ms later on the timer thread; with false,
        // run() executes immediately on the calling thread.
        if (fakeDelay){
            timer.schedule(task, SPLASH_SCREEN_DELAY);
        } else {
            task.run();
        }
    }
    @Override
    public void navigateToMain(){
        // Sends "10" as variableSocio and "getLoginUser" as the access type, and leaves the splash
        // running after the delayed start.
        final TimerTask task = new TimerTask() {
            @Override
            public void run() {
                try{
                    Intent intent = new Intent(SplashScreen.this, MainActivity.class);
                    intent.putExtra("variableSocio", "10");
                    intent.putExtra("TIPO_ACCESO", "getLoginUser");
                    startActivity(intent);
                    overridePendingTransition(R.anim.left_in,R.anim.left_out);
                } catch (ClassCastException cce){
                    cce.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        timer.schedule(task, SPLASH_SCREEN_DELAY);
    }
    @Override
    public void navigateToMainActivity(boolean existeEvo, boolean existeTg, String TAGLogin){
        // Opens MainActivity immediately with "0" as variableSocio plus both existence flags and
        // the given access tag, then finishes the splash.
        try{
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("ExisteEvo", existeEvo);
            intent.putExtra("ExisteTg", existeTg);
            intent.putExtra("variableSocio", "0");
            intent.putExtra("TIPO_ACCESO", TAGLogin);
            startActivity(intent);
            overridePendingTransition(R.anim.left_in, R.anim.left_out);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void navigateToAdsView(Ads ads){
        try{
            // The ad is passed whole as the "ADS" extra with an empty "TAG", and the splash
            // finishes afterwards.
            Intent intent = new Intent(this, AdsActivity.class);
            intent.putExtra("TAG", "");
            intent.putExtra("ADS", ads);
            startActivity(intent);
            overridePendingTransition(R.anim.left_in,R.anim.left_out);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void navigateToChangeTemporaryPassword(){
        // Delegates to the activity's own start helper with an empty argument; the splash is not
        // finished here.
        ChangeTemporaryPasswordActivity.start(this, "");
    }
    @Override
    public void navigateToFinish(){
        try{
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onError(){
        try{
            Toast.makeText(this, getResources().getString(R.string.msg_exception1_login), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onError(String message){
        try{
            // An empty message shows nothing; a null message throws inside the try and is only
            // logged, so no toast appears either.
            if(!message.isEmpty()) {
                Toast.makeText(this, message, Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onErrorGetMenu(){
        try{
            Toast.makeText(this,getResources().getString(R.string.txt_msg_access_staff_without_loyalty), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // Cancelling the timer removes pending tasks but does not interrupt one that is already
        // running.
        presenter.onDestroy();
        timer.cancel();
        super.onDestroy();
    }
}
