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
import android.widget.RelativeLayout;

import bandwidth.ContextBandwidthMeter;

import base.BaseCompatActivity;

import cn.hzw.doodledemo.new_color.activity.ColoringBookActivity;

import collect.ArraySequence;
import collect.ImmutableSequence;

import com.google.android.exoplayer2.ui.PlayerView;
import com.jiali.suishoudrawer.R;

import compat.ContextHelper;

import drm.DrmManagerProvider;
import drm.SessionManager;

import extractor.ExtractorsProvider;

import app.ui.XiaoHuaListObserver;

import offline.StreamIndex;

import player.Bird02CompletionListener;
import player.EntryMetadata;
import player.IllegalSeekException;
import player.InternalPlayer;
import player.MediaEntry;
import player.PlaybackState;
import player.PlayerBuilder;
import player.PlayerCore;
import player.Playlist;
import player.SimplePlayer;
import player.TrackSelectorSupplier;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import source.ProgressiveSource;
import source.Source;

import state.AppState;

import trackselection.TrackChooser;

import upstream.DataSourceProvider;
import upstream.LoadErrorPolicy;

import util.Checks;
import util.PlatformUtil;
import util.SystemMessageHandler;

public class DrawActivity extends BaseCompatActivity {

    public SimplePlayer player;

    public PlayerView playerView;

    public Button playButton;

    public Uri drawUri;

    public Handler handler;
    public Runnable pollTask;
    public int stepIndex;

    public long stepPosition;
    public int[] stepTimes;

    @Override
    public void onBackPressed() {
        // Let the dispatcher handle back first, then close with the slide opposite to the one used
        // when opening.
        backDispatcher.handleBack();
        finish();
        overridePendingTransition(R.anim.activity_slide_from_left, R.anim.activity_slide_to_right);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The enter animation is set before the layout is inflated.
        overridePendingTransition(R.anim.activity_slide_from_right, R.anim.activity_slide_to_left);
        setContentView(R.layout.activity_draw);

        drawUri = Uri.parse(getIntent().getStringExtra("DRAWURI"));
        int stepCount = getIntent().getIntExtra("DRAWSTEPS", -1);
        stepTimes = getIntent().getIntArrayExtra("DRAWTIMES");

        RelativeLayout adLayout = (RelativeLayout) findViewById(R.id.ad_layout);
        playerView = (PlayerView) findViewById(R.id.playerView);
        playButton = (Button)findViewById(R.id.btnPlay);
        final Button nextBtn = (Button)findViewById(R.id.btnBack);

        Uri uri = drawUri;

        PlayerBuilder builder = new PlayerBuilder(this);
        TrackChooser trackSelector = new TrackChooser(this);
        // The builder may be configured and built only once, so each step first checks that built
        // is still false.
        Checks.requireState(!builder.built);
        builder.trackSelectorSupplier = new TrackSelectorSupplier(trackSelector);
        Checks.requireState(!builder.built);
        builder.built = true;
        player = new SimplePlayer(builder);

        playerView.setPlayer(player);

        String str = "?";
        try {
            String packageName = getPackageName();
            str = getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }

        // If the package lookup fails, the version part of the user agent stays "?".
        String userAgent = "ExoPlayer/" + str + " (Linux;Android " + Build.VERSION.RELEASE + ") ExoPlayerLib/2.19.1";

        ContextBandwidthMeter defaultBandwidthMeter = new ContextBandwidthMeter(this);
        DataSourceProvider factory = new DataSourceProvider(this,
                userAgent, defaultBandwidthMeter);
        ExtractorsProvider extractorsFactory = new ExtractorsProvider();
        XiaoHuaListObserver wrappingSource = new XiaoHuaListObserver(extractorsFactory);
        DrmManagerProvider drmProvider = new DrmManagerProvider();
        LoadErrorPolicy loadErrorPolicy = new LoadErrorPolicy();

        // Item Create
        MediaEntry.Clipping.Builder clippingBuilder = new MediaEntry.Clipping.Builder();
        MediaEntry.LocalSettings localSettings = null;
        MediaEntry.DrmSettings.Builder drmBuilder = new MediaEntry.DrmSettings.Builder((MediaEntry.AccessTag) null);
        List<StreamIndex> streamKeys = Collections.emptyList();
        ImmutableSequence captionStreamKeys = ArraySequence.EMPTY;
        MediaEntry.LiveSettings.Builder liveBuilder = new MediaEntry.LiveSettings.Builder();
        MediaEntry.RequestInfo requestInfo = MediaEntry.RequestInfo.EMPTY;
        // A license URI is only allowed together with a scheme.
        Checks.requireState(drmBuilder.licenseUri == null || drmBuilder.scheme != null);
        if (uri != null) {
            localSettings = new MediaEntry.LocalSettings(uri, null,
                    drmBuilder.scheme != null ? new MediaEntry.DrmSettings(drmBuilder, null) : null,
                    null, streamKeys, null, captionStreamKeys, null);
        }
        MediaEntry.ClippingProps clippingProps = clippingBuilder.build();
        MediaEntry.LiveSettings liveSettings = new MediaEntry.LiveSettings(liveBuilder, null);
        EntryMetadata metadata = EntryMetadata.EMPTY;
        MediaEntry mediaItem = new MediaEntry("", clippingProps, localSettings, liveSettings, metadata, requestInfo, null);

        // localSettings stays null when uri is null, so this throws before any source is built.
        Objects.requireNonNull(localSettings);
        MediaEntry.DrmSettings drmSettings = localSettings.drmSettings;
        SessionManager cacheDrmSessionManager;
        // The DRM session manager is cached per settings under the provider lock and rebuilt only
        // when the settings differ from the last ones. Without DRM settings, or below SDK 18, the
        // unsupported manager is used.
        if (drmSettings != null && PlatformUtil.sdkInt >= 18) {
            synchronized (drmProvider.lock) {
                if (!PlatformUtil.areEqual(drmSettings, drmProvider.lastSettings)) {
                    drmProvider.lastSettings = drmSettings;
                    drmProvider.manager = drmProvider.createManager(drmSettings);
                }
                cacheDrmSessionManager = drmProvider.manager;
                Objects.requireNonNull(cacheDrmSessionManager);
            }
        } else {
            cacheDrmSessionManager = SessionManager.UNSUPPORTED;
        }

        // MediaSource Create
        ProgressiveSource progressiveSource = new ProgressiveSource(mediaItem, factory, wrappingSource, cacheDrmSessionManager, loadErrorPolicy, 1048576, null);

        // 把媒体源设为播放列表
        player.ready.block();
        PlayerCore playerImpl = player.core;
        playerImpl.verifyThread();

        List<Source> mediaSources = Collections.singletonList(progressiveSource);
        playerImpl.verifyThread();
        playerImpl.verifyThread();
        playerImpl.itemIndexOf(playerImpl.playbackInfo);
        playerImpl.currentPosition();
        // This counts one outstanding update for the message posted below.
        playerImpl.pendingAcks++;

        // Holders are removed from the end backwards, and the same count is dropped from the
        // shuffle order so both stay the same length.
        if (!playerImpl.holderSnapshots.isEmpty()) {
            int number = playerImpl.holderSnapshots.size();
            for (int i = number - 1; i >= 0; i--) {
                playerImpl.holderSnapshots.remove(i);
            }
            playerImpl.shuffle = playerImpl.shuffle.withRemoved(0, number);
        }

        List<Bird02CompletionListener.Holder> holders = new ArrayList<>();
        for (int i = 0; i < mediaSources.size(); i++) {
            Source mediaSource = mediaSources.get(i);
            Bird02CompletionListener.Holder holder = new Bird02CompletionListener.Holder(mediaSource, playerImpl.lazyPreparation);
            holders.add(holder);
            // Each snapshot goes in at the same index as its holder, and the shuffle order grows
            // by the same count on the next line.
            playerImpl.holderSnapshots.add(i, new PlayerCore.HolderSnapshot(holder.uid, holder.source.timeline));
        }
        playerImpl.shuffle = playerImpl.shuffle.withInserted(0, holders.size());

        Playlist timeline = new Playlist(playerImpl.holderSnapshots, playerImpl.shuffle);

        if (!timeline.isEmpty() && -1 >= timeline.windowCount) {
            throw new IllegalSeekException(timeline, -1, -9223372036854775807L);
        }

        int currentWindowIndex = timeline.firstWindowIndex(playerImpl.shuffleEnabled);
        PlaybackState newPlaybackInfo = playerImpl.maskTimeline(playerImpl.playbackInfo, timeline, playerImpl.maskedPosition(timeline, currentWindowIndex, -9223372036854775807L));
        int newPlaybackState = newPlaybackInfo.state;
        // This applies only when there is a first window and the masked state is not 1. It becomes
        // 4 when the timeline is empty or the index is out of range, and 2 otherwise.
        if (currentWindowIndex != -1 && newPlaybackState != 1) {
            newPlaybackState = timeline.isEmpty() || currentWindowIndex >= timeline.windowCount ? 4 : 2;
        }
        newPlaybackInfo = newPlaybackInfo.withState(newPlaybackState);
        ((SystemMessageHandler.Message) playerImpl.internal
                .handler.obtainMessage(17, new InternalPlayer.SourceListUpdate(holders, playerImpl.shuffle, currentWindowIndex, PlatformUtil.msToUs(-9223372036854775807L), null))).sendToTarget();
        playerImpl.updatePlayback(newPlaybackInfo, 0, 1, !playerImpl.playbackInfo.periodId.periodUid.equals(newPlaybackInfo.periodId.periodUid) && !playerImpl.playbackInfo.timeline.isEmpty(), 4, playerImpl.positionUsOf(newPlaybackInfo), -1, false);

        // Wait for the player to be ready again before preparing with the new source list.
        player.ready.block();
        player.core.prepare();

        playButton.setText("\u5f00\u59cb\u7ed8\u753b");
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                nextBtn.setBackground(ContextHelper.DrawableAccess.getDrawable(DrawActivity.this, R.drawable.bg_black));
                nextBtn.setEnabled(true);
                if (!playButton.getText().equals("Start Coloring")) {// 尚未进入上色阶段
                    if (player != null && !player.isPlaying()) {
                        Log.e("TAG", stepIndex + " onClick: " + stepCount);
                      // stepCount is -1 when the DRAWSTEPS extra is missing. In that case no step
                      // starts, and the check below switches the label straight to "Start
                      // Coloring".
                      if (stepIndex <= stepCount) {
                          stepIndex++;
                          playButton.setText("Step " + stepIndex);
                          player.setPlaying(true);
                          // 启动任务
                          handler = new Handler();
                          // 启动一个和可以完成对 UI 的操作的任务，以实现绘画分步控制
                          pollTask = new Runnable() {
                              @Override
                              public void run() {
                                  try {
                                      long currentPosition = player.currentPosition();
                                      // Pause only while the position lies in the current step's
                                      // window [stepTimes[stepIndex-1], stepTimes[stepIndex]).
                                      // When stepTimes has no entry at stepIndex, playback runs
                                      // on. For example, with stepTimes {0, 3000, 6000} and
                                      // stepIndex 2, playback pauses once it reaches 3000 and
                                      // stays paused up to 6000.
                                      if (stepTimes.length > stepIndex && currentPosition >= stepTimes[stepIndex-1] && currentPosition < stepTimes[stepIndex]) {
                                          player.setPlaying(false);
                                      }
                                      handler.postDelayed(this, 100);
                                      // This check runs after the repost so that removeCallbacks
                                      // cancels the run just queued. Polling therefore stops once
                                      // the last step has started.
                                      if (stepIndex == stepCount) handler.removeCallbacks(this);
                                  } catch (Exception e) { }
                              }
                          };
                          handler.postDelayed(pollTask, 100);
                      }
                      if (stepIndex >= stepCount) {
                          playButton.setText("Start Coloring");
                      }
                    }
                } else {
                    AppState.active = false;
                    Intent intent = new Intent(DrawActivity.this, ColoringBookActivity.class);
                    // The coloring screen receives an asset path built from the THUMB extra.
                    intent.putExtra("bigpic", "assets://SecretGarden/" + getIntent().getStringExtra("THUMB"));
                    intent.putExtra("LEARN", true);
                    startActivity(intent);
                }
            }
        });

        // The back button is greyed out and disabled until at least one step has been played.
        if (stepIndex == 0) {// 禁用
            nextBtn.setBackground(ContextHelper.DrawableAccess.getDrawable(this, R.drawable.bg_dark_gray));
            nextBtn.setEnabled(false);
        } else {
            nextBtn.setBackground(ContextHelper.DrawableAccess.getDrawable(this, R.drawable.bg_black));
            nextBtn.setEnabled(true);
        }

        nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                Log.e("TAG", "onClick: " + stepIndex);
                // Seek back to where the current step began. Step 1 begins at 0. Step 3 with
                // stepTimes {3000, 6000, 9000} begins at stepTimes[1] = 6000.
                if (stepIndex == 1) stepPosition = 0;
                else if (stepIndex > 0) stepPosition = stepTimes[stepIndex - 2];
                player.seekInCurrentItem(stepPosition, 5);
                player.setPlaying(false);

                // The back button is disabled whenever stepIndex reaches 0, so this decrement does
                // not run from 0.
                stepIndex--;
                if (stepIndex == 0) {
                    playButton.setText("Start Draw");
                    nextBtn.setBackground(ContextHelper.DrawableAccess.getDrawable(DrawActivity.this, R.drawable.bg_dark_gray));
                    nextBtn.setEnabled(false);
                }else {
                    playButton.setText("Step " + stepIndex);
                    nextBtn.setBackground(ContextHelper.DrawableAccess.getDrawable(DrawActivity.this, R.drawable.bg_black));
                    nextBtn.setEnabled(true);
                }
            }
        });

        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // Remove the pending poll so it does not query the player after the activity is destroyed.
        if (handler != null && pollTask != null) handler.removeCallbacks(pollTask);
    }

    @Override public void onResume() {
        super.onResume();
        Log.e("TAG", "false" + "onResume: " + drawUri);
    }
}
