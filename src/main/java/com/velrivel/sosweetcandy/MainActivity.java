/*
 * Hosts the Cocos2d-x game and bridges it to Android services. The native side calls the static
 * methods to request banner, interstitial and reward ads, network checks, an exit dialog, app
 * sharing and URL opening. Java answers through the native methods, such as AdCurrentState,
 * sendNwAvailibility, MyTouchevent and setscore. The static methods reach the activity through
 * m_pthis and hop to the UI thread with runOnUiThread. m_pthis is set in onCreate and cleared in
 * onDestroy, so they work only between those two calls. Ad objects live in static fields and are
 * replaced, not reused, once they have failed or been shown.
 */
package com.velrivel.sosweetcandy;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.json.JSONArray;
import org.json.JSONObject;


public class MainActivity extends Cocos2dxActivity {


    public static Interstitials fd = null;
    public static RewardAd rd = null;
    private static Cocos2dxActivity me = null;
    /**
     * Must match the authority of the FileProvider declared in the manifest, or getUriForFile in
     * ShareApp throws.
     */
    public static String AUTHORITIES_NAME = "com.velrivel.sosweetcandy.fileprovider";


    Cocos2dxGLSurfaceView glSurfaceView;

    ProgressDialog pd;
    RelativeLayout rel;


    Context temp;
    InterstitialAd interstitial = null;
    InterstitialAd interstitial_exit = null;
    AdView adView;

    /**
     * Set in onCreate and cleared in nullStatics. Every static entry point that dereferences it
     * needs the activity to be alive.
     */
    static MainActivity m_pthis;

    boolean versionOfGame = false;

    Boolean istouchdown = false;
    String title = "Game By Sample Studio";
    String message = "Game By Sample Studio";
    String str = null;

    public Cocos2dxGLSurfaceView onCreateView() {

        glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // Requests RGB565 colour with no alpha, a 16-bit depth buffer and an 8-bit stencil buffer.
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

        return glSurfaceView;

    }

    /**
     * The native methods are implemented in the game's native library and are called from Java to
     * push events and results into it.
     */
    public static native void sendNwAvailibility(boolean nwAvailable);

    public static native void MyTouchevent(boolean touchdown);

    public static native void changeScene();

    public static native void AdCurrentState(int state);

    public static native void VideoAdCurrentState(int state);


    public static native void AdLoaded(boolean isLoaded);

    public static native void packageName(String packageName);

    public static native void stopCocosSound(String arp);

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pd = new ProgressDialog(MainActivity.this);
        pd.setTitle("Processing...");
        pd.setMessage("Please wait.");
        pd.setCancelable(false);
        pd.setIndeterminate(true);
        me = this;

        m_pthis = this;
        // The banner is created only after the game asks for it through callBannerAdd. Until then,
        // AdOnResume does not build one.
        calledBannerFromCocos = false;

    }


    public boolean calledBannerFromCocos;

    private void createBanner() {

        temp = this;
        Log.e("createBanner","called");

        // A second call is a no-op once a banner exists. With no network, nothing is built, and a
        // later AdOnResume retries creation because calledBannerFromCocos stays true.
        if(adView == null && isNetworkAvailable(temp)) {
            Log.e("createBanner ","called  00");
            View view = getLayoutInflater().inflate(R.layout.content_main, null);

            RelativeLayout.LayoutParams rlparent = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            adView = view.findViewById(R.id.adView);

            // The inflated layout is added on top of the GL surface view, not in place of it.
            this.addContentView(view, rlparent);
            final AdRequest request = new AdRequest.Builder()
                    .tagForChildDirectedTreatment(false)
                    .build();
            adView.loadAd(request);
            adView.setAdListener(new AdListener() {

                @Override
                public void onAdLoaded() {

                    Log.e("AdSer banner onAdLoad","called");
                }

                @Override
                public void onAdOpened() {
                }

                @Override
                public void onAdLeftApplication() {
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // Each failed load immediately reloads with the same request as long as the
                    // network is up. With no network, the banner stays empty until the app loads
                    // again.
                    if (isNetworkAvailable(temp) == true) {
                        adView.loadAd(request);
                    }
                }

                @Override
                public void onAdClosed() {
                }
            });
        }
    }

    public  void AdOnPause(){
        Log.e("AdOnPause ","called");
        if(adView != null){
            Log.e("AdOnPause ","called  00");
            adView.pause();
        }
    }


    public void AdOnResume() {
        Log.e("AdOnResume","called");
        if(adView != null){
            Log.e("AdOnResume","called 000");
            adView.resume();
        }
        else {
            Log.e("AdOnResume","called 111");
            // Builds the banner lazily here when an earlier createBanner call found no network or
            // adView was cleared by AdOnDestroy.
            if(calledBannerFromCocos==true) {
                createBanner();
            }
        }
    }

    public  void AdOnDestroy(){

        if(adView != null) {
            adView.destroy();
        }
        // Cleared even when already null, so a later createBanner can build a fresh banner.
        adView = null;
        if(fd != null) {
            // The listener is detached before the static reference is dropped, so a discarded
            // interstitial can no longer report state to the game.
            fd.nullAllListner();
            fd = null;
        }
    }


    protected void onDestroy() {
        super.onDestroy();
        // The native sound stop runs before the statics are cleared, and the process is then ended
        // outright, not left cached.
        stopCocosSound("stopsound");
        nullStatics();
        System.runFinalizersOnExit(true);
        System.exit(0);

    }


    void nullStatics() {

        m_pthis = null;
        me=null;
    }

    private void getAppKeyHash() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(
                    this.getPackageName(),
                    PackageManager.GET_SIGNATURES);
            // Logs one SHA digest per signing certificate, Base64-encoded. Any failure is
            // swallowed and logs nothing.
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                // Base64.DEFAULT appends a line break to the output.
                Log.d("CC Hash key", new String(Base64.encode(md.digest(), Base64.DEFAULT)));
            }
        } catch (PackageManager.NameNotFoundException e1) {
        } catch (NoSuchAlgorithmException e) {
        } catch (Exception e) {
        }

    }

    public static void requestforscore(String arp) {
        if (m_pthis != null) {

        }
    }

    public  void scoresget(JSONArray dataArray) {

        // Each entry is expected to hold a "score" string and a "user" object with "id" and
        // "name". These are passed to setscore with the entry index and the total count, for
        // example pos 0..2 with count 3.
        int TotalscoreList = dataArray.length();
        Log.e("CC scoresget Details","=="+TotalscoreList);

        if(TotalscoreList > 0)
        {
            for (int i = 0; i < TotalscoreList; i++)
            {
                Log.e("scoresget ","called "+i);
                JSONObject oneData = dataArray.optJSONObject(i);
                String score = oneData.optString("score");
                JSONObject userObj =oneData.optJSONObject("user");
                 String userID = userObj.optString("id");
                String userName = userObj.optString("name");
                Log.e("userName+score","called "+userName+"  "+score+"  "+oneData);
                setscore(userID,userName,score,i,TotalscoreList);

            }

        }
        else{
            // An empty leaderboard goes to a dialog, not to native code, so setscore is never
            // called with a count of 0.
            showMsg("No Data","There is no entry on leaderboard");
        }

    }


    public static native void setscore(String userid,String username,String score,int pos,int count);


    private void showMsg(final String title,final String msg) {

        // Posted to the UI thread because AlertDialog must be built there, and scoresget may be
        // called from another thread.
        m_pthis.runOnUiThread(new Runnable() {
            public void run() {
                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(
                        m_pthis);
                dlgAlert.setTitle(title);
                dlgAlert.setMessage(msg);
                dlgAlert.setCancelable(true);

                dlgAlert.setOnKeyListener(new DialogInterface.OnKeyListener() {

                    public boolean onKey(DialogInterface dialog, int keyCode,
                                         KeyEvent event) {
                        // Returning false leaves key handling to the dialog's default behaviour,
                        // so back still cancels it.
                        return false;
                    }
                });
                dlgAlert.setPositiveButton("Ok",
                        new DialogInterface.OnClickListener() {
                            public void onClick(
                                    android.content.DialogInterface dialog,
                                    int which) {

                            }
                        });
                dlgAlert.create().show();
            }
        });



    }




    public static void callBannerAdd(String url)
    {
        m_pthis.runOnUiThread(new Runnable() {
            public void run()
            {

                // The flag is set before createBanner, so a banner that cannot be built now is
                // retried on the next AdOnResume.
                m_pthis.calledBannerFromCocos=true;
                m_pthis.createBanner();

            }
        });

    }


    public static void CreateFullScreenAd(String abcd) {
        m_pthis.runOnUiThread(new Runnable() {
            public void run() {
                Log.e("CreateFullScreenAd","called");
                // Does nothing while offline. With an existing ad, it is replaced only when it
                // failed or was already shown. An ad still loading (AD_CREATED) or ready
                // (AD_LOADED) is kept, so repeated calls do not restart a pending load.
                if(isNetworkAvailable(m_pthis)){
                    if(fd == null)
                    {
                        Log.e("CreateFullScreenAd ","called  if");
                        fd = new Interstitials(m_pthis);
                    }
                    else{
                        if(fd.getAdSate() == Interstitials.AD_FAILED || (fd.getAdSate() == Interstitials.AD_SHOWN))
                        {
                            Log.e("CreateFullScreenAd ","called  else");
                            fd.nullAllListner();
                            fd = null;
                            fd = new Interstitials(m_pthis);
                        }
                    }
                }
            }
        });
    }

    public static void ShowFullScreenAd(String j) {
        m_pthis.runOnUiThread(new Runnable() {
            public void run() {
                Log.e("ShowFullScreenAd ","called  + fd = "+fd);
                if(isNetworkAvailable(m_pthis)){

                   // Example: state AD_LOADED shows the ad. AD_FAILED, AD_SHOWN or no ad starts a
                   // new load without showing. AD_CREATED does nothing, so the game must call
                   // again after AD_LOADED is reported.
                   if(fd!=null && fd.getAdSate()==Interstitials.AD_LOADED)
                    {

                        Log.e("ShowFullScreenAd ","called  default show");
                        fd.showFullScreenAd();
                    }
                    else if(fd==null || (fd!=null && fd.getAdSate()==Interstitials.AD_FAILED) ||(fd!=null && (fd.getAdSate()==Interstitials.AD_SHOWN)))
                    {
                        Log.e("ShowFullScreenAd ","called  default failed or shown");
                        // Already on the UI thread here, so the runOnUiThread inside
                        // CreateFullScreenAd runs its body immediately.
                        CreateFullScreenAd(" ");
                    }
                }
            }
        });
    }



    /**
     * Follows the same replace rule as CreateFullScreenAd.
     */
    public static void CreateRewardAd(String abcd) {
        m_pthis.runOnUiThread(new Runnable() {
            public void run() {
                Log.e("CreateRewardAd","called");
                if(isNetworkAvailable(m_pthis)){
                    if(rd == null)
                    {
                        Log.e("CreateRewardAd ","called  if");
                        rd = new RewardAd(m_pthis);
                    }
                    else{
                        if(rd.getAdSate() == RewardAd.AD_FAILED || (rd.getAdSate() == RewardAd.AD_SHOWN))
                        {
                            Log.e("CreateRewardAd ","called  else");
                            rd.nullAllListner();
                            rd = null;
                            rd = new RewardAd(m_pthis);
                        }
                    }
                }
            }
        });
    }


    public static void ShowRewardAd(String j) {
        m_pthis.runOnUiThread(new Runnable() {
            public void run() {
                Log.e("ShowRewardAd ","called  + rd = "+rd);
                // Logs the state number, or "null" when no reward ad exists yet, without
                // dereferencing a missing object.
                Log.e("ShowRewardAdState ","called  + rd = "+(rd != null ? String.valueOf(rd.getAdSate()) : "null"));
                if(isNetworkAvailable(m_pthis)){

                    // Same decision table as ShowFullScreenAd, applied to the reward ad and the
                    // RewardAd state constants.
                    if(rd!=null && rd.getAdSate()==RewardAd.AD_LOADED)
                    {

                        Log.e("ShowRewardAd ","called  default show");
                        rd.showFullScreenAd();
                    }
                    else if(rd==null || (rd!=null && rd.getAdSate()==RewardAd.AD_FAILED) ||(rd!=null && (rd.getAdSate()==RewardAd.AD_SHOWN)))
                    {
                        Log.e("ShowRewardAd ","called  default failed or shown");
                        CreateRewardAd(" ");
                    }
                }
            }
        });
    }




    private String getAppVersion() {
        // Stays empty if the package lookup throws.
        String version = "";
        try {
            PackageManager manager = getApplicationContext().getPackageManager();
            PackageInfo info = manager.getPackageInfo(getApplicationContext().getPackageName(), 0);
            version = info.versionName;
        } catch (Exception e) {

        }
        return version;
    }

    public static void getNw(String arg) {

        // Answers the native side synchronously on the calling thread, with no UI-thread hop.
        sendNwAvailibility(isNetworkAvailable(m_pthis));
    }

    public static boolean isNetworkAvailable(Context context) {
        boolean result = false;
        if (context != null) {
            try {
                ConnectivityManager connMgr = (ConnectivityManager) m_pthis
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
                // Only an active network that is both connected and available counts. Any
                // exception leaves the result false.
                if (networkInfo != null && networkInfo.isConnected()
                        && networkInfo.isAvailable()) {
                    result = true;
                }
            } catch (Exception e) {
            }
        }
        return result;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    public void onStart() {
        super.onStart();

    }

    public void finish() {
        super.finish();
    }

    public void onStop() {
        super.onStop();
    }

    public void onPause() {
        super.onPause();
    }

    public void onResume() {
        super.onResume();
        // Restores input focus to the game surface after returning to the foreground.
        if (glSurfaceView != null) {
            glSurfaceView.requestFocus();
        }

    }

    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Banner pause and resume follow window focus, not onPause and onResume, so a dialog over
        // the game also pauses the banner.
        if (hasFocus) {
            AdOnResume();
            if (glSurfaceView != null) {
                glSurfaceView.requestFocus();
            }

        } else {
            AdOnPause();
        }
    }

    public void onBackPressed() {
        // The default handler is not called, so the back key never finishes the activity. Leaving
        // goes through myexit and close_app.
        if (glSurfaceView != null) {
            glSurfaceView.requestFocus();
        }
    }


    // forwards touch down / up / cancel state to the native side
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (versionOfGame == false) {
            versionOfGame = true;

        }
        int action = event.getActionMasked();
        // Only down, up and cancel reach native code. Move and secondary-pointer actions pass
        // through without a MyTouchevent call. Every event still goes to super so the GL view
        // receives it.
        if (action == MotionEvent.ACTION_DOWN) {

            istouchdown = true;
            MyTouchevent(istouchdown);
        } else if (action == MotionEvent.ACTION_UP) {

            istouchdown = false;
            MyTouchevent(istouchdown);
        } else if (action == MotionEvent.ACTION_CANCEL) {

            istouchdown = false;
            MyTouchevent(istouchdown);
        }
        return super.dispatchTouchEvent(event);
    }


    public static void InviteOnfacebook(String arp) {
        m_pthis.runOnUiThread(new Runnable() {
            public void run() {

            }
        });
    }

    public static void shareOnfacebook(String arp, String arp2) {
        // Title and message are stored on the activity before posting, so the posted Runnable
        // reads the latest values.
        m_pthis.title = arp;
        m_pthis.message = arp2;
        m_pthis.runOnUiThread(new Runnable() {

            public void run() {

                Log.e("CC", m_pthis.title + "");
            }
        });
    }

    public static void likeOnfacebook(String arp) {
        m_pthis.runOnUiThread(new Runnable() {

            public void run() {
            }
        });
    }

    public static void myexit(String temp) {
        m_pthis.runOnUiThread(new Runnable() {

            public void run() {

                AlertDialog.Builder alertDialog = new AlertDialog.Builder(m_pthis);
                alertDialog.setTitle("Confirm Exit...");
                alertDialog.setMessage("");
                alertDialog.setIcon(R.drawable.icon);

                alertDialog.setPositiveButton("Exit",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // close_app tears down ads and native state before finishing.
                                // onDestroy then ends the process.
                                m_pthis.close_app();
                            }
                        });
                alertDialog.setNeutralButton("Rate Us",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // A market link that no installed app handles is caught in openURL
                                // and only printed.
                                openURL("market://details?id=" + m_pthis.getPackageName());
                            }
                        });
                alertDialog.setNegativeButton("Cancel",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                alertDialog.show();
            }
        });
    }





    ////////////////     Save Files after Game Done /////////////


    public static native void saveFile(String arp);


    public void close_app()
    {
        Log.e("close_app","called");
        Log.e("close_app","called 000");
        // Ads are destroyed first, so no ad callback arrives after saveFile. pd must already
        // exist, which onCreate guarantees.
        AdOnDestroy();
        pd.dismiss();
        // Native saving runs before finish, so game data is written while the activity is still
        // alive.
        saveFile("savefile");
        finish();
    }



    /**
     * Uses the static me, so it works only between onCreate and onDestroy. A link that no app
     * opens is printed and nothing is started.
     */
    public static void openURL(String url) {
        Intent i = new Intent("android.intent.action.VIEW");
        // The intent uses the plain VIEW action string, so any app that handles the URI scheme may
        // open it.
        i.setData(Uri.parse(url));
        try {
            me.startActivity(i);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }


    public static void ShareApp(String url) {
        System.out.println("ShareApp Function");

        //Convert drawable resource to bitmap
        Bitmap bitmap = BitmapFactory.decodeResource(m_pthis.getResources(), m_pthis.getResources().getIdentifier("drawer_menu", "drawable", m_pthis.getPackageName()));
        // Each share overwrites the same cache file, so only one copy exists at a time.
        File imageFile = getFile(m_pthis.getCacheDir(),"appicon.jpg");

        try {
            OutputStream os = new FileOutputStream(imageFile);
            // Written at full JPEG quality and closed before the URI is built, so the receiving
            // app reads a complete file.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
            os.flush();
            os.close();

            // The content URI grants access through the FileProvider, not a raw file path. The
            // images folder under the cache directory must be one of the provider's configured
            // paths.
            Uri contentUri = FileProvider.getUriForFile(m_pthis, AUTHORITIES_NAME, imageFile);

            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_SUBJECT,m_pthis.getResources().getString(R.string.share_app_subject));
            intent.putExtra(Intent.EXTRA_TEXT, m_pthis.getResources().getString(R.string.share_app_text));
            intent.putExtra(Intent.EXTRA_STREAM, contentUri);
            intent.setType("image/jpeg");
            m_pthis.startActivity(Intent.createChooser(intent, m_pthis.getResources().getString(R.string.send_to)));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static File getFile(File root,String fileName) {
        // Creates the images folder on first use. The returned file itself is not created, so the
        // caller's FileOutputStream makes or truncates it.
        File folder = new File(root, "images");

        if (!folder.exists()) {
            folder.mkdirs();
        }

        return new File(folder, fileName);
    }


    public static void SubmitscoreOnfacebook(String arp) {
        // The argument is stored on the activity before the UI-thread post, in the same way as the
        // other score methods.
        m_pthis.str = arp;
        m_pthis.runOnUiThread(new Runnable() {
            public void run() {
            }
        });
    }


    public static void SubmitscoreOnGoogle(String arp) {
        m_pthis.str = arp;
        Log.e("SubmitscoreOnGoogle","called  m_pthis.str "+m_pthis.str);
        m_pthis.runOnUiThread(new Runnable() {
            public void run() {
            }
        });

    }




    public static void showScoreOnGoogle(String arp) {
        m_pthis.str = arp;

        m_pthis.runOnUiThread(new Runnable() {
            public void run() {
            }
        });

    }




}
