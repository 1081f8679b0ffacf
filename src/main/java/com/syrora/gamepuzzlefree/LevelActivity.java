/*
 * Lets the user pick one of three difficulty cards and opens GameActivity with a level number and
 * a "typ" label. When an interstitial is due, the choice is held in difficulty and mOpenActivity
 * until the ad listener calls adClosed or AdFailed, and one of those starts the game. Every launch
 * path takes the same steps in order: it resets Constants.count to 0, saves it under "count",
 * starts GameActivity, sets Constants.save to true and finishes this screen. When
 * Constants.mnative is set, a native ad is loaded into a template view while a shimmer placeholder
 * shows.
 */
package com.syrora.gamepuzzlefree;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;
import com.syrora.gamepuzzlefree.adapter.GamesListAdapter;
import com.syrora.gamepuzzlefree.game.Game;
import com.syrora.gamepuzzlefree.utils.SharedPref;

import java.util.List;

/**
 * Screen for picking a difficulty. An interstitial ad is shown on every adInterval-th tap, and the
 * game starts only after that ad closes or fails. The other taps start the game at once.
 */
public class LevelActivity extends AppCompatActivity implements InterstitialAdListenerInt  {

    CardView btneasy, btnmedium, btnhard;
    private RecyclerView games_list;

    private GamesListAdapter gamesListAdapter;
    private List<Game> games;
    private Context context;
    private SharedPreferences sharedPref_Games;
    /**
     * Starts at 1, so the first tap is counted as tap 1 in the modulo test.
     */
    long tapNumber = 1;
    private GoogleAdsIn mGoogleAds;
    long adInterval;
    int difficulty = 0;
    /**
     * mOpenActivity is set only just before an interstitial is shown. The ad callbacks act only
     * while it is true and clear it first, so each shown ad starts the game at most once, and
     * callbacks that arrive while it is false do nothing.
     */
    private boolean mOpenActivity = false, mIsBreakAd = false;
    TemplateView templateView;
    ShimmerFrameLayout shimmer_view_container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        context = this;

        // The interval is read once per onCreate. tapNumber is not persisted, so the tap count
        // starts over with each new instance of this screen.
        adInterval = SharedPref.getInstance(this).getLongPref("madcount", 1);

        // The interstitial is set up and this activity is registered as its listener before any
        // click handler exists, so adClosed and AdFailed are routed here.
        mGoogleAds = new GoogleAdsIn(context);
        mGoogleAds.initializeInterstitialAd(getString(R.string.admob_interstitial_id));
        mGoogleAds.setInterstitialAdListener(this);

        btneasy = findViewById(R.id.a_layout);
        btnmedium = findViewById(R.id.b_layout);
        btnhard = findViewById(R.id.c_layout);

        templateView = findViewById(R.id.my_template);

        shimmer_view_container = findViewById(R.id.shimmer_view_container);
        // The placeholder stays visible until a native ad arrives, so it is still showing if
        // Constants.mnative is false or no ad loads.
        shimmer_view_container.setVisibility(View.VISIBLE);

        if (Constants.mnative) {
            MobileAds.initialize(this);

            AdLoader adLoader = new AdLoader.Builder(this, getResources().getString(R.string.admob_native))
                    .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(NativeAd nativeAd) {

                            NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();


                            // The placeholder is hidden before the template is shown, so the two
                            // never appear together.
                            shimmer_view_container.setVisibility(View.GONE);
                            templateView.setVisibility(View.VISIBLE);
                            templateView.setStyles(styles);
                            // The ad is attached after the styles are set, so it is drawn with the
                            // default style built above.
                            templateView.setNativeAd(nativeAd);

                        }
                    }).build();

            AdRequest adRequest = new AdRequest.Builder().build();

            adLoader.loadAd(adRequest);
        }

        btneasy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // difficulty records which card was tapped, so the ad callbacks can start that
                // same level later.
                difficulty = 1;

                // tapNumber starts at 1 and rises after each tap. With adInterval 3, taps 3, 6 and 9
                // show the ad. With the default of 1, every tap shows it.
                if (tapNumber % adInterval == 0) {

                    // The flag is set before the show call, so it is already true when the close
                    // or fail callback runs.
                    mOpenActivity = true;
                    mGoogleAds.showInterstitialAds(false);
                } else {
                    // The count is reset both in the static field and in preferences before
                    // GameActivity starts.
                    Constants.count = 0;
                    SharedPref.getInstance(LevelActivity.this).savePref("count", Constants.count);

                    startActivity(new Intent(LevelActivity.this, GameActivity.class).putExtra("level", 1).putExtra("typ", "Easy"));
                    // finish removes this screen from the back stack, so pressing back in the game
                    // does not return to the level picker.
                    Constants.save = true;
                    finish();
                }
                // The count rises in both branches. It only matters after the ad branch, because
                // the other branch finishes this activity.
                tapNumber++;

            }
        });
        btnmedium.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                difficulty = 2;

                if (tapNumber % adInterval == 0) {
                    mOpenActivity = true;
                    mGoogleAds.showInterstitialAds(false);
                } else {
                    Constants.count = 0;
                    SharedPref.getInstance(LevelActivity.this).savePref("count", Constants.count);

                    startActivity(new Intent(LevelActivity.this, GameActivity.class).putExtra("level", 2).putExtra("typ", "Medium"));
                    Constants.save = true;
                    finish();
                }
                tapNumber++;

            }
        });
        btnhard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                difficulty = 3;

                if (tapNumber % adInterval == 0) {

                    mOpenActivity = true;
                    mGoogleAds.showInterstitialAds(false);
                } else {
                    Constants.count = 0;
                    SharedPref.getInstance(LevelActivity.this).savePref("count", Constants.count);
                    // Hard sends level 4 while difficulty stays 3. The launches in adClosed and
                    // AdFailed must use the same level and "typ" values as these direct launches.
                    startActivity(new Intent(LevelActivity.this, GameActivity.class).putExtra("level", 4).putExtra("typ", "Hard"));
                    Constants.save = true;
                    finish();
                }
                tapNumber++;

            }
        });

    }

    /**
     * Builds the saved-games list. Because stackFromEnd and reverseLayout are both set, the
     * adapter's items are drawn in reverse order.
     */
    private void initDrawer() {
        games_list = findViewById(R.id.games_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setStackFromEnd(true);
        layoutManager.setReverseLayout(true);
        games_list.setLayoutManager(layoutManager);
        // Both listener methods are empty, so delete and rename events from the adapter have no
        // effect here.
        gamesListAdapter = new GamesListAdapter(context, games, new GamesListAdapter.GamesListListener() {
            @Override
            public void onGameDeleted(Game game) {
            }
            @Override
            public void onNameChange(Game game) {

            }
        });
        games_list.setAdapter(gamesListAdapter);
    }

    @Override
    public void adClosed() {
        // The ad can close without a tap having started it. The flag check keeps such a close from
        // launching a game.
        if (mOpenActivity) {
            mOpenActivity = false;
            // Maps the stored card to launch extras: 1 gives level 1 "Easy", 2 gives level 2
            // "Medium", and 3 gives level 4 "Hard". If a level or label changes in a click
            // handler, the same change is needed here and in AdFailed.
            if (difficulty == 1) {

                Constants.count = 0;
                SharedPref.getInstance(LevelActivity.this).savePref("count", Constants.count);
                startActivity(new Intent(LevelActivity.this, GameActivity.class).putExtra("level", 1).putExtra("typ", "Easy"));
                Constants.save = true;
                finish();

            } else if (difficulty == 2) {
                Constants.count = 0;
                SharedPref.getInstance(LevelActivity.this).savePref("count", Constants.count);

                startActivity(new Intent(LevelActivity.this, GameActivity.class).putExtra("level", 2).putExtra("typ", "Medium"));
                Constants.save = true;
                finish();


            } else if (difficulty == 3) {
                Constants.count = 0;
                SharedPref.getInstance(LevelActivity.this).savePref("count", Constants.count);

                startActivity(new Intent(LevelActivity.this, GameActivity.class).putExtra("level", 4).putExtra("typ", "Hard"));
                Constants.save = true;
                finish();
            }

        }
    }

    @Override
    public void adLoaded()
    {
    }

    @Override
    public void AdFailed()
    {
        // Takes the same steps as adClosed, so a failed interstitial still starts the chosen game
        // rather than leaving the user on this screen.
        if (mOpenActivity) {
            mOpenActivity = false;
            if (difficulty == 1) {

                Constants.count = 0;
                SharedPref.getInstance(LevelActivity.this).savePref("count", Constants.count);
                startActivity(new Intent(LevelActivity.this, GameActivity.class).putExtra("level", 1).putExtra("typ", "Easy"));
                Constants.save = true;
                finish();


            } else if (difficulty == 2) {
                Constants.count = 0;
                SharedPref.getInstance(LevelActivity.this).savePref("count", Constants.count);

                startActivity(new Intent(LevelActivity.this, GameActivity.class).putExtra("level", 2).putExtra("typ", "Medium"));
                Constants.save = true;
                finish();


            } else if (difficulty == 3) {
                Constants.count = 0;
                SharedPref.getInstance(LevelActivity.this).savePref("count", Constants.count);

                startActivity(new Intent(LevelActivity.this, GameActivity.class).putExtra("level", 4).putExtra("typ", "Hard"));
                Constants.save = true;
                finish();
            }

        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // The null check covers a call that comes before onCreate has created the ad helper.
        if (mGoogleAds != null) {
            // A new interstitial is requested only when none is loaded. This means that returning
            // to the screen after an ad has been used refills it before the next due tap.
            if (!mGoogleAds.isInterstitialAdLoaded()) {
                mGoogleAds.callInterstitialAds(false);
            }
        }
    }
}
