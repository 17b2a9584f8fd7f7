/*
 * Shows up to four streams in fixed tile containers, read from a JSON array passed as the
 * "streams" intent extra. onCreate parses it and builds one StreamTile per usable entry, with an
 * ExoVideoView, a name label and a hidden error text. It then wires D-pad neighbours from
 * FOCUS_NEIGHBORS and starts each stream. Focusing or clicking a tile makes it active, which sets
 * its volume to 1 and every other tile's to 0. onStop and onDestroy release all tiles, and
 * onRestart starts them again.
 */
package com.bradevio.app;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bradevio.metrosports.R;

import f.l_2;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import stream.StreamInfo;
import stream.StreamTile;
import stream.TileCallback;

public class MultiViewActivity extends l_2 {

    /**
     * releaseTiles cancels the retry and check runnables through this handler, so they must be
     * posted on it to be cancelled.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A tile's position here equals its index in TILE_IDS and FOCUS_NEIGHBORS; only the first
     * count slots are filled.
     */
    public final ArrayList<StreamTile> tiles = new ArrayList<>();

    public static final int[] TILE_IDS = {
        R.id.mv_tile_0, R.id.mv_tile_1,
        R.id.mv_tile_2, R.id.mv_tile_3
    };

    /**
     * Each row lists the up, down, left and right neighbours as TILE_IDS indexes, with -1 for
     * none, which makes a 2×2 grid: 0 and 1 on top, 2 and 3 below.
     */
    public static final int[][] FOCUS_NEIGHBORS = {
        {-1, 2, -1, 1},
        {-1, 3, 0, -1},
        { 0,-1, -1, 3},
        { 1,-1, 2, -1}
    };

    private static final int BORDER_WIDTH_DP = 3;
    private static final int BORDER_COLOR_FOCUS = 0xFF3B82F6;

    /**
     * startTile reads this, so a tile that restarts gets the volume matching the current
     * selection.
     */
    public int activeIndex = 0;

    /**
     * For example, density 2.0 turns 3 dp into 6 px, and density 1.5 gives 4.5, which rounds to 5.
     */
    public final int dpToPx(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    /**
     * The index isn't range-checked; with three tiles, index 1 gives volumes 0, 1, 0, and an index
     * outside the list mutes all tiles.
     */
    public final void setActiveTile(int index) {
        activeIndex = index;
        for (int i = 0; i < tiles.size(); i++) {
            StreamTile tile = tiles.get(i);
            if (tile.videoView != null) {
                tile.videoView.setVolume(i == index ? 1f : 0f);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().getDecorView().setSystemUiVisibility(
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN |
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

        setContentView(R.layout.activity_multiview);

        String streamsJson = getIntent().getStringExtra("streams");
        ArrayList<StreamInfo> streamInfos = new ArrayList<>();
        if (streamsJson != null && !streamsJson.isEmpty()) {
            // A parse error ends the loop but keeps the entries already read. Entries without a
            // url are skipped, and a missing name uses the entry's 1-based array position, so a
            // nameless third entry becomes "Stream 3".
            try {
                JSONArray arr = new JSONArray(streamsJson);
                for (int i = 0; i < arr.length(); i++) {
                    JSONObject obj = arr.getJSONObject(i);
                    String url = obj.optString("url", "");
                    if (!url.isEmpty()) {
                        StreamInfo s = new StreamInfo();
                        s.url = url;
                        s.name = obj.optString("name", "Stream " + (i + 1));
                        streamInfos.add(s);
                    }
                }
            } catch (Exception e) {
            }
        }

        // With nothing to show, the activity closes at once.
        if (streamInfos.isEmpty()) {
            finish();
            return;
        }

        // At most four tiles are used; containers past count are hidden with GONE.
        int count = Math.min(streamInfos.size(), TILE_IDS.length);
        for (int i = 0; i < TILE_IDS.length; i++) {
            FrameLayout container = findViewById(TILE_IDS[i]);
            if (i >= count) {
                container.setVisibility(View.GONE);
                continue;
            }
            container.setVisibility(View.VISIBLE);
            StreamInfo stream = streamInfos.get(i);

            StreamTile tile = new StreamTile();
            tile.retryCount = 0;
            tile.released = false;
            tile.url = stream.url;
            tile.container = container;
            tiles.add(tile);

            // Create ExoVideoView inside container
            ExoVideoView videoView = new ExoVideoView(this, null);
            videoView.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
            // The video view can't take focus, so focus lands on the container, whose listener
            // drives the active tile.
            videoView.setFocusable(false);
            videoView.setFocusableInTouchMode(false);
            container.addView(videoView);
            tile.videoView = videoView;

            GradientDrawable focusBorder = new GradientDrawable();
            focusBorder.setColor(Color.TRANSPARENT);
            focusBorder.setStroke(dpToPx(BORDER_WIDTH_DP), BORDER_COLOR_FOCUS);

            container.setFocusable(true);
            container.setFocusableInTouchMode(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // On API 26 and up the default highlight is disabled so only the border marks
                // focus.
                container.setDefaultFocusHighlightEnabled(false);
            }
            container.setForeground(null);
            final int idx = i;
            container.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    // The border is set as the foreground only while the tile has focus.
                    container.setForeground(focusBorder);
                    setActiveTile(idx);
                } else {
                    container.setForeground(null);
                }
            });

            TextView label = new TextView(this);
            label.setText(stream.name);
            label.setTextColor(Color.WHITE);
            label.setBackgroundColor(0xAA000000);
            label.setPadding(dpToPx(10), dpToPx(4), dpToPx(10), dpToPx(4));
            FrameLayout.LayoutParams labelLp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.START);
            labelLp.leftMargin = dpToPx(8);
            labelLp.bottomMargin = dpToPx(8);
            container.addView(label, labelLp);

            TextView errView = new TextView(this);
            errView.setText("Stream unavailable");
            errView.setTextColor(0xFF888899);
            errView.setGravity(Gravity.CENTER);
            errView.setVisibility(View.GONE);
            container.addView(errView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
            tile.errorView = errView;

            container.setOnClickListener(view -> setActiveTile(idx));

            // This tile was appended at position i just above, which is what startTile looks up.
            startTile(i);
        }

        // Set up focus neighbors
        for (int i = 0; i < count; i++) {
            View tileView = tiles.get(i).container;
            int up = FOCUS_NEIGHBORS[i][0];
            int down = FOCUS_NEIGHBORS[i][1];
            int left = FOCUS_NEIGHBORS[i][2];
            int right = FOCUS_NEIGHBORS[i][3];

            // A missing neighbour, or one at or past count, points back at the tile itself; with
            // three tiles, tile 1's down and tile 2's right both stay put.
            tileView.setNextFocusUpId((up >= 0 && up < count) ? TILE_IDS[up] : TILE_IDS[i]);
            tileView.setNextFocusDownId((down >= 0 && down < count) ? TILE_IDS[down] : TILE_IDS[i]);
            tileView.setNextFocusLeftId((left >= 0 && left < count) ? TILE_IDS[left] : TILE_IDS[i]);
            tileView.setNextFocusRightId((right >= 0 && right < count) ? TILE_IDS[right] : TILE_IDS[i]);
        }

        // Tile 0 always exists here, because an empty list finished the activity above.
        setActiveTile(0);
        tiles.get(0).container.requestFocus();
    }

    /**
     * Hides the error text and installs a new callback each time. prefer is true, so the smaller
     * buffer profile is used, and the volume is set only after loadStream because loadStream
     * replaces the player.
     */
    public final void startTile(int index) {
        StreamTile tile = tiles.get(index);
        tile.errorView.setVisibility(View.GONE);
        tile.videoView.setCallback(new TileCallback(this, index, tile));
        tile.videoView.loadStream(tile.url, true);
        tile.videoView.setVolume(index == activeIndex ? 1f : 0f);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // onDestroy calls releaseTiles again; release returns early on a view whose player is
        // already null, so the second pass only repeats the flag and the callback removal.
        releaseTiles();
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // Back from onStop: each released tile starts again, with its retries restored.
        for (int i = 0; i < tiles.size(); i++) {
            tiles.get(i).released = false;
            tiles.get(i).retryCount = 0;
            startTile(i);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        releaseTiles();
    }

    public final void releaseTiles() {
        for (StreamTile tile : tiles) {
            // The flag is set before the pending runnables are removed and the player is released.
            tile.released = true;
            if (tile.retryRunnable != null) handler.removeCallbacks(tile.retryRunnable);
            if (tile.checkRunnable != null) handler.removeCallbacks(tile.checkRunnable);
            if (tile.videoView != null) tile.videoView.release();
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The immersive flags are reapplied whenever the window regains focus.
        if (hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN |
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }
}
