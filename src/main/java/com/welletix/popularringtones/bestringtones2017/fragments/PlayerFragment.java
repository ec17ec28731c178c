/*
 * Shows a list of bundled audio clips with ads mixed into the rows, and plays one clip at a time
 * in a single MediaPlayer. A seek bar follows playback through a Handler that re-posts itself
 * every second. A repeat button cycles through four modes. A sleep timer picked in
 * TimerItemsActivity comes back through onActivityResult and runs as a countdown that stops
 * playback when it ends. The player, seekBar, timer and the pause/stop flag are shared by every
 * method. onCreateView must fill pc before building the clip list, and must assign settings in
 * initListViewItems before attaching its listener.
 */
package com.welletix.popularringtones.bestringtones2017.fragments;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.welletix.popularringtones.bestringtones2017.R;
import com.welletix.popularringtones.bestringtones2017.activities.MainActivity;
import com.welletix.popularringtones.bestringtones2017.activities.TimerItemsActivity;
import com.welletix.popularringtones.bestringtones2017.adapters.ClipAdapter;
import com.welletix.popularringtones.bestringtones2017.expressads.AdmobExpressAdapterWrapper;
import com.welletix.popularringtones.bestringtones2017.models.Clip;
import com.welletix.popularringtones.bestringtones2017.models.PlayClip;
import com.welletix.popularringtones.bestringtones2017.utils.QuickAction;

import java.util.concurrent.TimeUnit;

@SuppressLint("NewApi")
@TargetApi(Build.VERSION_CODES.GINGERBREAD)
public class PlayerFragment extends Fragment{
    private Button cancel;
    private View view;
    private GridView m_grid;
    private ListView gridView;

    public Button stop;
    /**
     * Repeat mode in the range 0 to 3, changed here only by the repeat button's listener; it is
     * reset to 0 each time the view is created.
     */
    public int STATUS_REAPEAT_BUTTON;

    // Menu Items
    public Button settings;


    // Initialisation of ContextMenu Item Variables:
    private Button m_contextMenuCaller;
    private MediaPlayer m_player;
    NumberPicker np;

    public Button buttonPlayStop;
     public Button button_set_timer;

    public Button button_next;
    public Button button_previous;
    public Button button_repeat;
    /**
     * Raw resource id of the clip most recently passed to play().
     */
    int resourceId;

    public int currentFragment;

    int resutl_timer;

   /**
    * Chosen sleep-timer length in ms: 0 means no countdown, 1 is a marker for the "--:--" choice
    * that starts no countdown, and any other value is counted down.
    */
   private long millisInFuture;
    private TextView TimeTextView;
    private CountDownTimer mCountDownTimer;


    private String[] mTimes;



    ImageView music_playing;
    public MediaPlayer getM_player() {
        return m_player;
    }

    private String time;

    /**
     * Created on the thread that builds the fragment; startPlayProgressUpdater posts its
     * one-second refreshes here, and onDestroyView clears them.
     */
    private final Handler handler = new Handler();

    /**
     * "pause" after the play button pauses, "stop" after it starts playback; when playback is
     * found stopped, startPlayProgressUpdater reads this to either keep the position or rewind to
     * 0.
     */
    String is_pause_stop="stop";
    /**
     * Passed to MainActivity.backFragment by the settings button.
     */
    public static final int ENTREE = 0;
    static final int ID_ALARM = 3;
    static final int ID_NOTIFICATION = 2;
    static final int ID_RINGTONE = 1;
    /**
     * Request code for TimerItemsActivity, checked again in onActivityResult.
     */
    public static final int TIME_REQUEST = 1;

    @Override @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The full-screen flag is set on the host activity's window, so it outlives this
        // fragment's view; nothing in this class clears it.
        getActivity()
                .getWindow()
                .setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);

        view = inflater.inflate(R.layout.fragment_player, container, false);


        // Has 104 slots, though the clip list only uses indexes up to 31; each slot gets its own
        // PlayClip so that every Clip built in initListViewItems receives a real object.
        pc = new PlayClip[104];

        //initialize all PlayClip in array (required)
        for (int i = 0; i < pc.length; i++) {
            pc[i] = new PlayClip();
        }

        // Starting Function
        initListViewItems();

        // Media Player Initiating
        m_player = new MediaPlayer();

        // Font custom
        Typeface tf = Typeface.createFromAsset( getActivity().getAssets(), "fonts/digital_7.ttf");


        // Timer Set
        TimeTextView = ( TextView ) view.findViewById( R.id.TimeTextView );
        stop= (Button)view.findViewById(R.id.media_stop);
        stop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stop();
            }
        });

        TimeTextView.setText("00:00");
        TimeTextView.setTypeface(tf);
        millisInFuture=0;

        // Set Buttons
        button_set_timer =(Button)view.findViewById(R.id.button_set_timer);
        button_next =(Button)view.findViewById(R.id.buttonnext);
        button_previous =(Button)view.findViewById(R.id.buttonprevious);
        button_repeat =(Button)view.findViewById(R.id.buttonrepeat);
        music_playing=(ImageView)view.findViewById(R.id.is_playing);

        // Timer Modal Open
        button_set_timer.setOnClickListener(new View.OnClickListener (){
            @Override
            public void onClick(View v)
            {
                // TIMER is 0 while the timer picker is open and is set back to 1 only when the
                // picker returns RESULT_OK, so a cancelled picker leaves it at 0.
                MainActivity mainAct = (MainActivity)getActivity();
                mainAct.TIMER=0;
                    getmodal();

            }
        });

        // Open Settings Menu Fragment
        settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity)getActivity()).backFragment(ENTREE);
            }
        });
        countAd=1;

        if (mCountDownTimer!=null){
            mCountDownTimer.cancel();
            mCountDownTimer.start();

        }

        // Play button and seek bar
        initViews();

        // Reapeat MidiaPlayer

         STATUS_REAPEAT_BUTTON=0;

        button_repeat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Cycles 0 → 1 → 2 → 3 → 0; for example, a press at 3 wraps to 0 and shows the
                    // no_repeat icon.
                    if(STATUS_REAPEAT_BUTTON==3){
                        STATUS_REAPEAT_BUTTON=0;
                    }else {
                     STATUS_REAPEAT_BUTTON = STATUS_REAPEAT_BUTTON+1;
                    }

                    if (STATUS_REAPEAT_BUTTON==0){
                        button_repeat.setBackgroundResource(R.drawable.no_repeat);
                    }
                    if (STATUS_REAPEAT_BUTTON==1){
                        button_repeat.setBackgroundResource(R.drawable.repeat_all);
                    }
                    if (STATUS_REAPEAT_BUTTON==2){
                        button_repeat.setBackgroundResource(R.drawable.repeat_one);
                    }
                    if (STATUS_REAPEAT_BUTTON==3){
                        button_repeat.setBackgroundResource(R.drawable.shuffle);
                    }
                    System.out.println("STATUS_REAPEAT_BUTTON : "+STATUS_REAPEAT_BUTTON);

                }
            });


        np = new NumberPicker(getActivity());

        return view;




    }
    /**
     * Closes the row popup if it is showing; any exception, such as a missing adapter or popup, is
     * swallowed so pausing never fails.
     */
    public void onPause(){
        super.onPause();

        try {
            if(adapter.quickAction.isOn==1){
                adapter.quickAction.dismiss();
            }
        } catch (Exception e){

        }

    }
    // Played Timer
    @SuppressLint("NewApi")
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public class CounterClass extends CountDownTimer {
        /**
         * The interval passed in sets how often onTick runs; this fragment always uses 1000 ms, so
         * the display changes once per second.
         */
        public CounterClass(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @SuppressLint("NewApi")
        @TargetApi(Build.VERSION_CODES.GINGERBREAD)
        @Override
        public void onTick(long millisUntilFinished) {

            long nmillis = millisUntilFinished;
            // The default format is MM:SS, e.g. 125000 ms gives "02:05". From one hour on it
            // switches to HH:MM:SS, e.g. 14400000 ms gives "04:00:00".
            String hms = String.format("%02d:%02d",
                    TimeUnit.MILLISECONDS.toMinutes(nmillis) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(nmillis)),
                    TimeUnit.MILLISECONDS.toSeconds(nmillis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(nmillis)));
            if (nmillis>=3600000) {
                hms = String.format("%02d:%02d:%02d",
                        TimeUnit.MILLISECONDS.toHours(nmillis) - TimeUnit.HOURS.toHours(TimeUnit.MILLISECONDS.toDays(nmillis)),
                        TimeUnit.MILLISECONDS.toMinutes(nmillis) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(nmillis)),
                        TimeUnit.MILLISECONDS.toSeconds(nmillis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(nmillis))
                );
            }

            TimeTextView.setText(hms);
        }

        /**
         * Runs when the sleep timer reaches zero: the display is reset, stop() pauses and rewinds
         * the player, and the timer button goes back to its inactive icon.
         */
        @Override
        public void onFinish() {

            TimeTextView.setText("00:00");
            stop();
            button_set_timer.setBackgroundResource(R.drawable.timer_inactif);
        }
    }

    /**
     * Field initializers run in declaration order, and millisInFuture has no initializer, so this
     * first countdown has length 0; it exists so timer.cancel() in stop(), onActivityResult and
     * onDestroyView always has an object to act on.
     */
    CounterClass timer = new CounterClass(millisInFuture, 1000);


/////////////////////////
    // ClipAdapter
    PlayClip[] pc;
    Clip[] clip_data;

    /**
     * Static, so it is shared by every instance; initListViewItems sets it to the highest clip id
     * in the list.
     */
    public static int MAX_ID=0;

    AdmobExpressAdapterWrapper adapterWrapper;

    public Clip[] getClip_data() {
        return clip_data;
    }

    /**
     * Builds the clip list and its adapter, loads the banner ad, and wraps the adapter so that ad
     * rows are mixed into the list. It also looks up the settings button, which onCreateView uses
     * afterwards.
     */
    private  void initListViewItems(){
        // set clips
        clip_data = new Clip[]{
                new Clip(0, R.string.s1, R.raw.adhan,  R.drawable.s1, pc[0]),
                new Clip(1,R.string.s16, R.raw.adhan16,  R.drawable.s2, pc[1]),
                new Clip(2,R.string.s3, R.raw.adhan6,  R.drawable.s3, pc[2]),
                new Clip(3,R.string.s8, R.raw.adhan3,  R.drawable.s4, pc[3]),
                new Clip(4,R.string.s6, R.raw.adhan1,  R.drawable.s5, pc[4]),
                new Clip(5,R.string.s4, R.raw.adhan3,  R.drawable.s6, pc[5]),
                new Clip(6,R.string.s7, R.raw.adhan7,  R.drawable.s1, pc[6]),
                new Clip(8,R.string.s7, R.raw.adhan2,  R.drawable.s2, pc[8]),
                new Clip(9,R.string.s12, R.raw.adhan11,  R.drawable.s3, pc[9]),
                new Clip(10,R.string.s9, R.raw.adhan8,  R.drawable.s4, pc[10]),
                new Clip(11,R.string.s14, R.raw.adhan13,  R.drawable.s5, pc[11]),
                new Clip(12,R.string.s15, R.raw.adhan14,  R.drawable.s6, pc[12]),
                new Clip(13,R.string.s5, R.raw.adhan18,  R.drawable.s1, pc[13]),
                new Clip(14,R.string.s2, R.raw.adhan5,  R.drawable.s2, pc[14]),
                new Clip(15 ,R.string.s13, R.raw.adhan12,  R.drawable.s3, pc[15]),
                new Clip(16,R.string.s18, R.raw.adhan19,  R.drawable.s4, pc[16]),
                new Clip(17,R.string.s10, R.raw.adhan9,  R.drawable.s5, pc[17]),
                new Clip(18,R.string.s23, R.raw.adhan24,  R.drawable.s6, pc[18]),
                new Clip(19,R.string.s20, R.raw.adhan21,  R.drawable.s1, pc[19]),
                new Clip(20,R.string.s11, R.raw.adhan10,  R.drawable.s2, pc[20]),
                new Clip(21,R.string.s26, R.raw.adhan26,  R.drawable.s3, pc[21]),
                new Clip(22,R.string.s19, R.raw.adhan15,  R.drawable.s4, pc[22]),
                new Clip(23,R.string.s22, R.raw.adhan23,  R.drawable.s5, pc[23]),
                new Clip(24,R.string.s27, R.raw.adhan27,  R.drawable.s6, pc[24]),
                new Clip(25 ,R.string.s30, R.raw.adhan30,  R.drawable.s1, pc[25]),
                new Clip(26,R.string.s24, R.raw.adhan25,  R.drawable.s2, pc[26]),
                new Clip(27,R.string.s28, R.raw.adhan28,  R.drawable.s3, pc[27]),
                new Clip(28,R.string.s17, R.raw.adhan17,  R.drawable.s4, pc[28]),
                new Clip(29,R.string.s25, R.raw.adhan20,  R.drawable.s5, pc[29]),
                new Clip(30,R.string.s29, R.raw.adhan29,  R.drawable.s6, pc[30]),
                new Clip(31,R.string.s31, R.raw.adhan31,  R.drawable.s1, pc[31])

        };
        // Matches the id of the last Clip above; it is kept by hand, so it must change when clips
        // are added.
        MAX_ID = 31;


        // The adapter receives this fragment and the host activity as well as the data.
        adapter = new ClipAdapter(getActivity(), R.layout.row, clip_data, this, (MainActivity) getActivity());

        settings =(Button)view.findViewById(R.id.settings);

        AdView mAdView = (AdView) view.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        gridView = (ListView) view.findViewById(R.id.grid);
        // The ad width in dp comes from the screen width in pixels divided by density. For
        // example, 1080 px at density 3 gives 360 dp, minus 10 gives 350; 480 px at density 1.5
        // gives 320, minus 10 gives 310.
        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        float density  = getContext().getResources().getDisplayMetrics().density;
        float dpWidth  = displayMetrics.widthPixels / density;

        System.out.print("EEEEEE"+dpWidth);


        dpWidth = dpWidth-10f;

        // The width is clamped to 280–350 dp, so a 300 dp screen (290 after the margin) keeps 290,
        // and a 600 dp tablet is held to 350.
        if (dpWidth>350)
        	dpWidth = 350;
        else if (dpWidth<280)
            dpWidth = 280;

        AdSize adSize = new AdSize((int)dpWidth, 80);

        adapterWrapper = new AdmobExpressAdapterWrapper(getContext(), getContext().getString(R.string.natif_id), adSize);
        adapterWrapper.setAdapter(adapter);
        adapterWrapper.setLimitOfAds(6);
        adapterWrapper.setNoOfDataBetweenAds(10);
        adapterWrapper.setFirstAdIndex(5);
        // The list is given the wrapper, not the ClipAdapter itself, so every row reaches the list
        // through the wrapper.
        gridView.setAdapter(adapterWrapper);

        adapter.notifyDataSetChanged();

    }


public SeekBar seekBar;
    /**
     * Wires the play button's icon and the seek bar. The play/pause click listener is only
     * attached in play(), so the button does nothing until a clip has been played once.
     */
    private void initViews(){
        buttonPlayStop = (Button)view.findViewById(R.id.ButtonPlayStop);
        buttonPlayStop.setBackgroundResource(R.drawable.button_selector_play);

        seekBar = (SeekBar) view.findViewById(R.id.seekBar);
        seekBar.setMax(m_player.getDuration());


        // Returning false lets the SeekBar still handle the touch and move its thumb.
        seekBar.setOnTouchListener ( new View.OnTouchListener () {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                seekChange(v);
                return false;
            }
        });
    }

    /**
     * Toggles play and pause. On resume it restarts the one-second progress loop, which stopped
     * re-posting itself while the player was paused.
     */
    private void buttonClick(){
        if(m_player.isPlaying()){
            m_player.pause();
            buttonPlayStop.setBackgroundResource(R.drawable.play);
            is_pause_stop="pause";
        }else if(!m_player.isPlaying()){
            m_player.start();
            startPlayProgressUpdater();
            buttonPlayStop.setBackgroundResource(R.drawable.pause);
            is_pause_stop="stop";
            }

    }

    /**
     * Seeking applies only while playing; dragging the bar while paused moves the thumb but not
     * the player position.
     */
    private void seekChange(View v){
        if(m_player.isPlaying()){
            SeekBar sb = (SeekBar)v;
            m_player.seekTo(sb.getProgress());
        }
    }

    /**
     * Copies the player position to the seek bar and, while the player is playing, schedules
     * itself again in 1000 ms. Once playback has stopped, the loop ends. For example, after a
     * pause the next run sees the player not playing with the flag set to "pause", keeps the
     * position and does not post again.
     */
    public void startPlayProgressUpdater() {
        seekBar.setProgress(m_player.getCurrentPosition());




        if (m_player.isPlaying()) {
            Runnable notification = new Runnable() {
                public void run() {
                    startPlayProgressUpdater();
                }
            };
            handler.postDelayed(notification,1000);
        }

        // The "stop" flag is set whenever playback was started with the button. This branch covers
        // a clip that played to its end: it rewinds the clip to 0 and shows the play icon again.
        if (!m_player.isPlaying()&& is_pause_stop=="stop") {
            m_player.pause();
            m_player.seekTo(0);
            buttonPlayStop.setBackgroundResource(R.drawable.play);
            seekBar.setProgress(0);
            System.out.println("TEST 1");
        }
        if (!m_player.isPlaying()&& is_pause_stop=="pause") {
            m_player.pause();
            buttonPlayStop.setBackgroundResource(R.drawable.play);
            seekBar.setProgress(m_player.getCurrentPosition());
            System.out.println("TEST 2");
        }
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Maps the picked index from the "time" extra to a duration: 0→30 s, 1→60 s, 2→5 min, 3→10
        // min, 4→15 min, 5→30 min, 6→60 min, 9→240 min (14,400,000 ms). Index 7 gives the marker
        // 1, and 8 or any other index gives 0. Each case cancels the running countdown first so
        // its onFinish cannot stop the newly chosen session.
        if (requestCode == TIME_REQUEST ) {
            if (resultCode == getActivity().RESULT_OK) {
                resutl_timer= data.getIntExtra("time", 0);
                switch (resutl_timer){
                    case 0:  this.timer.cancel();
                            TimeTextView.setText("00:30");
                            millisInFuture=30000;
                            button_set_timer.setBackgroundResource(R.drawable.timer_actif);
                            break;
                    case 1:  this.timer.cancel();
                            TimeTextView.setText("00:60");
                            millisInFuture=60000;
                            button_set_timer.setBackgroundResource(R.drawable.timer_actif);
                            break;
                    case 2:  this.timer.cancel();
                            TimeTextView.setText("05:00");
                            millisInFuture=5*60000;
                            button_set_timer.setBackgroundResource(R.drawable.timer_actif);
                            break;
                    case 3:  this.timer.cancel();
                            TimeTextView.setText("10:00");
                            millisInFuture=10*60000;
                            button_set_timer.setBackgroundResource(R.drawable.timer_actif);
                            break;
                    case 4:  this.timer.cancel();
                            TimeTextView.setText("15:00");
                            millisInFuture=15*60000;
                            button_set_timer.setBackgroundResource(R.drawable.timer_actif);
                            break;
                    case 5:  this.timer.cancel();
                            TimeTextView.setText("30:00");
                            millisInFuture=30*60000;
                            button_set_timer.setBackgroundResource(R.drawable.timer_actif);
                            break;
                    case 6:  this.timer.cancel();
                            TimeTextView.setText("60:00");
                            millisInFuture=60*60000;
                            button_set_timer.setBackgroundResource(R.drawable.timer_actif);
                            break;
                    case 7:  this.timer.cancel();
                            TimeTextView.setText("--:--");
                            millisInFuture=1;
                            button_set_timer.setBackgroundResource(R.drawable.timer_actif);
                            break;
                    case 8: this.timer.cancel();
                            TimeTextView.setText("00:00");
                            millisInFuture=0;

                            button_set_timer.setBackgroundResource(R.drawable.timer_actif);
                            break;
                    case 9: this.timer.cancel();
                            TimeTextView.setText("04:00:00");
                            millisInFuture=240*60000;
                            button_set_timer.setBackgroundResource(R.drawable.timer_actif);
                            break;
                    default: this.timer.cancel();
                            TimeTextView.setText("00:00");
                            millisInFuture=0;

                            button_set_timer.setBackgroundResource(R.drawable.timer_actif);
                            break;

                }


                if(m_player!=null){

                    // A new countdown is built for every result. Only durations other than 0 and 1
                    // start it; for example, index 3 counts down from 600000 ms, and the first
                    // tick shows 09:59.
                    timer = new CounterClass(millisInFuture, 1000);

                    // Choosing "none" turns looping off and starts no countdown.
                    if(millisInFuture==0){
                        m_player.setLooping(false);

                    }else if (millisInFuture==1){
                        this.timer.cancel();

                        TimeTextView.setText("--:--");
                    }else{
                        timer.start();
                    }
                }else if (m_player==null){
                    Toast.makeText(getActivity(),
                            "No mediaplayer", Toast.LENGTH_SHORT).show();
                }
                MainActivity mainAct = (MainActivity)getActivity();
                mainAct.TIMER=1;
            }
        }
    }

    /**
     * Opens the timer picker for a result, but only while a player exists.
     */
    private void getmodal() {
        if(m_player!=null) {
            Intent intent = new Intent(getActivity(), TimerItemsActivity.class);

            startActivityForResult(intent, TIME_REQUEST);
        }
        LayoutInflater factory = LayoutInflater.from(getActivity());
        final View view = factory.inflate(R.layout.cities_layout, null);
        final TextView country_name = (TextView)view.findViewById(R.id.country_name);


    }

    @Override
    public void onStop() {
        super.onStop();

    }

    // The player, its countdown and its progress updates end with the view that onCreateView made.
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        timer.cancel();
        // Removing pending callbacks stops any queued progress refresh from running against the
        // released player.
        handler.removeCallbacksAndMessages(null);
        m_player.release();
    }
    /**
     * Pausing and seeking to 0, instead of MediaPlayer.stop(), leaves the player ready, so the
     * play button can call start() again without re-preparing. The sleep countdown is also
     * cancelled and looping is turned off.
     */
    public void stop(){

        m_player.pause();
        m_player.seekTo(0);
        this.timer.cancel();
            TimeTextView.setText("00:00");

        seekBar.setProgress(0);
        m_player.setLooping(false);
        buttonPlayStop.setBackgroundResource(R.drawable.play);
    }

    /**
     * Replaces the current player with a new one built for the given raw resource and starts it at
     * once. It also resets the seek bar range to the new clip's duration, restarts the progress
     * loop, and re-attaches the seek and play/pause listeners.
     */
    public void play(final int resourceId){

        this.resourceId = resourceId;
        // A playing player is stopped, and the old player released, before a new one is created
        // for the given raw resource.
        if(m_player.isPlaying()){
            m_player.stop();
        }
        m_player.release();
        // MediaPlayer.create returns a player that is already prepared, so start() can follow
        // directly.
        m_player = MediaPlayer.create(getActivity(), resourceId);
        m_player.start();

        seekBar.setMax(m_player.getDuration());

        startPlayProgressUpdater();

        seekBar.setOnTouchListener ( new View.OnTouchListener () {
            public boolean onTouch(View v, MotionEvent event) {
                seekChange(v);
                return false;
            }
        });

        buttonPlayStop.setBackgroundResource(R.drawable.pause);



        buttonPlayStop.setOnClickListener (new View.OnClickListener() {
            public void onClick(View v) {buttonClick();}
        });

    }

    private void showMessage(String message){
        new AlertDialog.Builder(getActivity())
                .setMessage(message)
                .show();
    }





    /**
     * Created in initListViewItems; onPause reads its popup.
     */
    public ClipAdapter adapter;

    private static int countAd = 0;

    QuickAction quickAction;
}
