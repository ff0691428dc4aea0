/*
 * Home screen: on first launch it asks for ad consent, and only once consent is stored does it set
 * its layout, build the song list from SongNames.Names by reflection and load a banner. Each row
 * shows the saved best score and stars, and its play button passes through BaseActivity's ad
 * pacing before starting GameActivity with the chosen Song. Back presses go through this class's
 * own interstitial and a quit dialog. The consent dialog's decline button and the quit button
 * reach the platform's default back instead, which closes the screen.
 */
package com.privotor.pianotilesgameforbp;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.privotor.pianotilesgameforbp.databinding.ActivityMainBinding;
import com.privotor.pianotilesgameforbp.databinding.DialogConsentBinding;
import com.privotor.pianotilesgameforbp.databinding.DialogQuitBinding;
import com.privotor.pianotilesgameforbp.databinding.HolderItemBinding;
import com.privotor.pianotilesgameforbp.model.Song;
import com.privotor.pianotilesgameforbp.support.DialogBuilder;
import com.privotor.pianotilesgameforbp.support.NameFormatter;
import com.privotor.pianotilesgameforbp.support.ScrollAlphaListener;
import com.privotor.pianotilesgameforbp.support.WrapperAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.InterstitialAd;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {
    private ActivityMainBinding binding;
    private WrapperAdapter songAdapter;
    private DialogBuilder<DialogQuitBinding> quitDialog;
    private WrapperAdapter.ItemAdapter<Song, HolderItemBinding> itemAdapter;
    /**
     * One request object is reused for every load of the interstitial below.
     */
    AdRequest adRequest;
    /**
     * Separate from BaseActivity's private interstitial; this one is loaded after consent and
     * shown from onBackPressed.
     */
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admobinter));
        adRequest = new AdRequest.Builder().build();

        requireConsent(new Runnable() {
            @Override
            public void run() {
                // The interstitial starts loading once consent is given and is shown from onBackPressed.
                interstitialAd.loadAd(adRequest); // load ad with request
                // binding and songAdapter stay null until consent is given, which is why onResume
                // checks songAdapter.
                binding = DataBindingUtil.setContentView(MainActivity.this, R.layout.activity_main);

                itemAdapter = new WrapperAdapter.ItemAdapter<Song, HolderItemBinding>(
                        R.layout.holder_item, loadSongs()
                ) {
                    @Override
                    protected void onBind(HolderItemBinding binding, Song item, int position) {
                        // Scores are reread on every bind, so after a game the
                        // notifyDataSetChanged call in onResume shows any new records.
                        item.bestScore = App.getInt("best" + item.musicRes, 0);
                        item.stars = App.getInt("stars" + item.musicRes, 0);
                        binding.title.setText(item.title);
                        binding.bestScore.setText(String.format("Best Score: %s", item.bestScore));
                        binding.star1.setImageResource(R.drawable.ic_star_border);
                        binding.star2.setImageResource(R.drawable.ic_star_border);
                        binding.star3.setImageResource(R.drawable.ic_star_border);
                        // stars holds 0 to 3 as saved by GameActivity; e.g. 2 fills the first two
                        // icons and leaves the third outlined.
                        if (item.stars >= 1) {
                            binding.star1.setImageResource(R.drawable.ic_star_fill);
                        }
                        if (item.stars >= 2) {
                            binding.star2.setImageResource(R.drawable.ic_star_fill);
                        }
                        if (item.stars >= 3) {
                            binding.star3.setImageResource(R.drawable.ic_star_fill);
                        }
                    }

                    @Override
                    protected void onClick(View v, HolderItemBinding binding, Song item, final int position) {
                        switch (v.getId()) {
                            case R.id.play:
                                final Intent intent = new Intent(MainActivity.this, GameActivity.class);
                                // The Song is taken from the adapter's list by position and sent
                                // as the "music" extra that GameActivity reads.
                                intent.putExtra("music", itemAdapter.getItems().get(position));
                                // If an ad is shown, the game starts only after it closes;
                                // super.run then loads the next BaseActivity interstitial.
                                showAdThen(new Continuation() {
                                    @Override
                                    public void run() {
                                        startActivity(intent);
                                        super.run();
                                    }
                                });
                                break;
                        }
                    }
                }.addClickId(R.id.play);

                songAdapter = new WrapperAdapter();
                songAdapter.addAdapter(itemAdapter);

                binding.recyclerView.setLayoutManager(new LinearLayoutManager(MainActivity.this));
                binding.recyclerView.setHasFixedSize(true);
                binding.recyclerView.setAdapter(songAdapter);
                binding.recyclerView.addOnScrollListener(new ScrollAlphaListener(binding.header, false) {
                    @Override
                    public void onAlphaChanged(float alpha) {
                        super.onAlphaChanged(alpha);
                        if (binding.header.getBackground() != null) {
                            // Drawable alpha runs from 0 to 255; capping it at 225 keeps the
                            // header background slightly see-through even at its most opaque.
                            binding.header.getBackground().setAlpha((int) Math.min(alpha, 225));
                        }
                    }
                });

                // loadBanner has already stored the banner in bannerAd, so this assignment keeps
                // the same object.
                bannerAd = loadBanner(AdSize.SMART_BANNER, binding.adContainer);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Both branches request a new load, and the quit dialog below is shown either way.
        if (interstitialAd.isLoaded()) {
            interstitialAd.loadAd(adRequest);
            interstitialAd.show();
        } else {
            interstitialAd.loadAd(adRequest);
        }
        if (quitDialog == null) {
            // Created on the first back press and reused afterwards.
            quitDialog = DialogBuilder.create(this, R.style.AppTheme, R.layout.dialog_quit,
                    new DialogBuilder.DialogCallback<DialogQuitBinding>() {
                        @Override
                        public void onBind(final DialogInterface dialog, final DialogQuitBinding dialogBinding) {
                            dialogBinding.quitButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // MainActivity.super reaches the inherited onBackPressed
                                    // directly, skipping this override so no ad or dialog comes up
                                    // again.
                                    MainActivity.super.onBackPressed();
                                    dialog.dismiss();
                                }
                            });
                            dialogBinding.rateButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    openStore(getPackageName());
                                }
                            });
                            dialogBinding.shareButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    shareApp();
                                }
                            });
                        }

                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            super.onDismiss(dialog);
                        }
                    });
        }
        quitDialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Null before consent; afterwards, rebinding every row refreshes scores saved while a game
        // ran.
        if (songAdapter != null) {
            songAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A name containing "pub:" opens a store search, and anything else opens a details page. Each
     * branch tries the market scheme first and falls back to the web page when no app handles it.
     * The only call here passes this app's package name.
     */
    public void openStore(String packageName) {
        if (packageName.contains("pub:")) {
            try {

                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=" + packageName));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/search?q=" + packageName));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        } else {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }
    }

    // one song per raw resource field, titled after the field name
    public List<Song> loadSongs() {
        final List<Song> songList = new ArrayList<>();
        // getFields returns public fields in no guaranteed order, so the list follows whatever
        // order reflection gives.
        final Field[] fields = SongNames.Names.class.getFields();
        for (int i = 0; i < fields.length; i++) {
            try {
                // Example: a field named "a_b_c" becomes "a b c" before NameFormatter.format sees
                // it.
                final String name = fields[i].getName().replace("_", " ");
                final int index = i;
                // An anonymous Song subclass whose initializer block fills in the fields.
                songList.add(new Song() {{
                    // For a static field getInt ignores its argument; the field's int becomes
                    // musicRes, which also keys the saved score and stars.
                    musicRes = fields[index].getInt(fields[index]);
                    title = NameFormatter.format(name);
                    speed = 5.0f;
                }});
            } catch (final IllegalAccessException e) {
                // A field that can't be read is logged and left out, so the list can be shorter
                // than the field count.
                e.printStackTrace();
            }
        }
        return songList;
    }

    private void requireConsent(final Runnable onConsent) {
        // When the flag is already saved, onConsent runs at once and no dialog appears.
        if (!App.getBoolean("ads_consent", false)) {
            DialogBuilder.create(this, R.style.AppTheme, R.layout.dialog_consent, false,
                    new DialogBuilder.DialogCallback<DialogConsentBinding>() {
                        @Override
                        public void onBind(final DialogInterface dialog, final DialogConsentBinding binding) {
                            binding.agreeButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The flag is saved before onConsent runs, so later launches
                                    // and SplashScreen see consent.
                                    App.saveBoolean("ads_consent", true);
                                    onConsent.run();
                                    dialog.dismiss();
                                }
                            });
                            binding.declineButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Declining closes the screen without saving anything, so the
                                    // dialog returns on the next launch.
                                    MainActivity.super.onBackPressed();
                                    dialog.dismiss();
                                }
                            });
                        }
                    }).show();
        } else {
            onConsent.run();
        }
    }
}
