/*
 * Plays a drawing video one step at a time, using a video URI, a step count and an array of step
 * boundary times taken from the launching intent. ExoPlayer is prepared once in onCreate. Each
 * press of the play button raises stepIndex, resumes playback and starts a 100 ms Handler poll
 * that pauses the player once it reaches the end of the current step. The back button seeks to the
 * start of the current step and lowers stepIndex, so both buttons share stepIndex, stepTimes and
 * the player. After the last step the play button opens the coloring screen.
 */
package cn.hzw.doodledemo.draw;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import base.BaseCompatActivity;

import cn.hzw.doodledemo.new_color.activity.ColoringBookActivity;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.jiali.suishoudrawer.R;

import state.AppState;

public class DrawActivity extends BaseCompatActivity {

    /**
     * Built in onCreate and released in onDestroy.
     */
    public ExoPlayer player;

    public PlayerView playerView;

    public Button playButton;

    public Uri drawUri;

    /**
     * Replaced on every step press, after the previous poll has been removed.
     */
    public Handler handler;
    public Runnable pollTask;
    /**
     * Number of steps started: 0 before the first press, raised by the play button and lowered by
     * the back button.
     */
    public int stepIndex;

    /**
     * Seek target chosen by the back button.
     */
    public long stepPosition;
    /**
     * Step k ends at stepTimes[k-1], in player milliseconds.
     */
    public int[] stepTimes;

    /**
     * Closes the screen with the reverse of the slide used on entry.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.activity_slide_from_left, R.anim.activity_slide_to_right);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.activity_slide_from_right, R.anim.activity_slide_to_left);
        setContentView(R.layout.activity_draw);

        drawUri = Uri.parse(getIntent().getStringExtra("DRAWURI"));
        // Falls back to -1 when the intent carries no step count.
        int stepCount = getIntent().getIntExtra("DRAWSTEPS", -1);
        stepTimes = getIntent().getIntArrayExtra("DRAWTIMES");

        playerView = (PlayerView) findViewById(R.id.playerView);
        playButton = (Button)findViewById(R.id.btnPlay);
        final Button backBtn = (Button)findViewById(R.id.btnBack);

        player = new ExoPlayer.Builder(this).setTrackSelector(new DefaultTrackSelector(this)).build();

        playerView.setPlayer(player);

        // Stays "?" if the package lookup fails.
        String versionName = "?";
        try {
            String packageName = getPackageName();
            versionName = getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }

        String userAgent = "ExoPlayer/" + versionName + " (Linux;Android " + Build.VERSION.RELEASE + ") ExoPlayerLib/2.19.1";

        DefaultBandwidthMeter defaultBandwidthMeter = new DefaultBandwidthMeter.Builder(this).build();
        DefaultDataSourceFactory factory = new DefaultDataSourceFactory(this,
                userAgent, defaultBandwidthMeter);
        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();

        // MediaSource Create
        ProgressiveMediaSource progressiveSource = new ProgressiveMediaSource.Factory(factory, extractorsFactory).createMediaSource(MediaItem.fromUri(drawUri));

        // 把媒体源设为播放列表
        player.setMediaSource(progressiveSource);
        // Buffers ahead of time so the first press can start playback at once.
        player.prepare();

        playButton.setText("\u5f00\u59cb\u7ed8\u753b");
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                backBtn.setBackground(ContextCompat.getDrawable(DrawActivity.this, R.drawable.bg_black));
                backBtn.setEnabled(true);
                if (!playButton.getText().equals("Start Coloring")) {// 尚未进入上色阶段
                    // Presses made during playback are ignored.
                    if (player != null && !player.isPlaying()) {
                        Log.e("TAG", stepIndex + " onClick: " + stepCount);
                      // With stepCount 3, successive presses take stepIndex to 1, 2 and 3.
                      if (stepIndex <= stepCount) {
                          stepIndex++;
                          playButton.setText("Step " + stepIndex);
                          player.setPlayWhenReady(true);
                          // 启动任务
                          // The poll of an earlier step stops, so only one polls the player.
                          if (handler != null && pollTask != null) handler.removeCallbacks(pollTask);
                          handler = new Handler();
                          // 启动一个和可以完成对 UI 的操作的任务，以实现绘画分步控制
                          pollTask = new Runnable() {
                              @Override
                              public void run() {
                                  try {
                                      long currentPosition = player.getCurrentPosition();
                                      // Example: with stepTimes {2000,5000,9000} and stepIndex 2,
                                      // playback pauses once the position is at least 5000 and
                                      // below 9000. When stepIndex equals the array length, the
                                      // last step plays to the end without pausing.
                                      if (stepTimes.length > stepIndex && currentPosition >= stepTimes[stepIndex-1] && currentPosition < stepTimes[stepIndex]) {
                                          player.setPlayWhenReady(false);
                                      }
                                      // Reposts itself, but the next line cancels the repost on
                                      // the final step, so that poll runs only once.
                                      handler.postDelayed(this, 100);
                                      if (stepIndex == stepCount) handler.removeCallbacks(this);
                                  } catch (Exception e) { }
                              }
                          };
                          // First check runs 100 ms after playback resumes.
                          handler.postDelayed(pollTask, 100);
                      }
                      if (stepIndex >= stepCount) {
                          playButton.setText("Start Coloring");
                      }
                    }
                } else {
                    // Cleared before the coloring screen opens.
                    AppState.active = false;
                    Intent intent = new Intent(DrawActivity.this, ColoringBookActivity.class);
                    // The image path is built from the THUMB extra.
                    intent.putExtra("bigpic", "assets://SecretGarden/" + getIntent().getStringExtra("THUMB"));
                    intent.putExtra("LEARN", true);
                    startActivity(intent);
                }
            }
        });

        // stepIndex is 0 on a fresh create, so the back button starts out disabled.
        if (stepIndex == 0) {// 禁用
            backBtn.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_dark_gray));
            backBtn.setEnabled(false);
        } else {
            backBtn.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_black));
            backBtn.setEnabled(true);
        }

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                Log.e("TAG", "onClick: " + stepIndex);
                // Example: from stepIndex 2 with stepTimes {2000,5000,9000}, the player seeks to
                // 2000, where step 2 begins; from step 1 it seeks to 0.
                if (stepIndex == 1) stepPosition = 0;
                else if (stepIndex > 0) stepPosition = stepTimes[stepIndex - 2];
                player.seekTo(stepPosition);
                // Pauses after the seek, so the step replays only when play is pressed again.
                player.setPlayWhenReady(false);

                stepIndex--;
                // Back at the start, the button is disabled again.
                if (stepIndex == 0) {
                    playButton.setText("Start Draw");
                    backBtn.setBackground(ContextCompat.getDrawable(DrawActivity.this, R.drawable.bg_dark_gray));
                    backBtn.setEnabled(false);
                }else {
                    playButton.setText("Step " + stepIndex);
                    backBtn.setBackground(ContextCompat.getDrawable(DrawActivity.this, R.drawable.bg_black));
                    backBtn.setEnabled(true);
                }
            }
        });

        // The toolbar arrow takes the same exit path as the system back key.
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // The poll is stopped before release so it never reads a released player.
        if (handler != null && pollTask != null) handler.removeCallbacks(pollTask);
        player.release();
    }

    @Override public void onResume() {
        super.onResume();
        // Only logs the URI.
        Log.e("TAG", "false" + "onResume: " + drawUri);
    }
}
