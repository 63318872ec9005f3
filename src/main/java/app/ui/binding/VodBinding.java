/*
 * One class serves several roles, picked by kind and told apart only by casts on six Object
 * fields. Kind 0 comes from inflate and holds the vod layout's child views. Kind 2, from the
 * no-arg constructor, holds int arrays of drawable ids that getColorStateList tests by membership
 * to choose a tint list. Kind 4 wraps the info dialog layout, which setTruncatedUrl and
 * setInfoText fill before showInfoDialog shows it. Kind 3 forwards a media button intent once a
 * media browser connects, then finishes the pending broadcast. The static tint and drawable
 * helpers use no instance state.
 */
package app.ui.binding;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.view.KeyEvent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatDrawableManager;
import androidx.core.graphics.ColorUtils;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.tornerix.android.tw.R;

import alertbuilder.DialogBuilder;
import listeners.ClickHandler;
import textutil.TextConverter;
import tint.ThemeColors;
import app.wallpaper.ui.WallpaperActivity;
import ui.LongClickHandler;

import java.util.Map;
import java.util.Set;

public final class VodBinding implements ViewBinding {
    /**
     * Typed as Object because each kind stores something different: kind 0 views, kind 2 drawable
     * id arrays, and for kind 4 the activity in image, the dialog in name and display strings in
     * site and year.
     */
    public Object image;
    public final Object root;
    public Object name;
    public Object remark;
    public Object site;
    public Object year;
    /**
     * Every instance method casts fields on the assumption that the matching constructor ran;
     * calling a method meant for another kind throws ClassCastException.
     */
    public final int kind;

    /**
     * Precondition for kind 0: getRoot casts rootView to RelativeLayout, so a root of any other
     * type fails there, not here.
     */
    public VodBinding(@NonNull ViewGroup rootView, @NonNull ImageView image, @NonNull View name, @NonNull View remark, @NonNull View site, @NonNull View year, int kind) {
        this.kind = kind;
        this.root = rootView;
        this.image = image;
        this.name = name;
        this.remark = remark;
        this.site = site;
        this.year = year;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Kind 0 roots are RelativeLayout and kind 4 holds the dialog's binding; kinds 2 and 3 have no view.
        switch (kind) {
            case 0:
                return (RelativeLayout) root;
            case 4:
                return ((DialogBinding) root).getRoot();
            default:
                return null;
        }
    }

    /**
     * Inflates without attaching to parent, then checks the five children in order, moving id
     * forward before each lookup so it always names the child being checked.
     */
    @NonNull
    public static VodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        View root = inflater.inflate(com.tornerix.android.tw.R.layout.adapter_vod_rect, parent, false);
        int id = R.id.image;
        ShapeableImageView image = (ShapeableImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.image);
        if (image != null) {
            id = com.tornerix.android.tw.R.id.name;
            MaterialTextView name = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, com.tornerix.android.tw.R.id.name);
            if (name != null) {
                id = com.tornerix.android.tw.R.id.remark;
                MaterialTextView remark = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, com.tornerix.android.tw.R.id.remark);
                if (remark != null) {
                    id = com.tornerix.android.tw.R.id.site;
                    MaterialTextView site = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, com.tornerix.android.tw.R.id.site);
                    if (site != null) {
                        id = com.tornerix.android.tw.R.id.year;
                        MaterialTextView year = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, com.tornerix.android.tw.R.id.year);
                        if (year != null) {
                            return new VodBinding((RelativeLayout) root, image, name, remark, site, year, 0);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; if name were missing, id would still hold
        // R.id.name and the message would end with that resource's name.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Fills the tables getColorStateList reads through casts; image, site and year pick the
     * colorControlNormal, abc_tint_default and abc_tint_btn_checkable groups.
     */
    public VodBinding() {
        kind = 2;

        root = new int[]{
                R.drawable.abc_textfield_search_default_mtrl_alpha,
                R.drawable.abc_textfield_default_mtrl_alpha,
                R.drawable.abc_ab_share_pack_mtrl_alpha
        };
        image = new int[]{
                R.drawable.abc_ic_commit_search_api_mtrl_alpha,
                R.drawable.abc_seekbar_tick_mark_material,
                R.drawable.abc_ic_menu_share_mtrl_alpha,
                R.drawable.abc_ic_menu_copy_mtrl_am_alpha,
                R.drawable.abc_ic_menu_cut_mtrl_alpha,
                R.drawable.abc_ic_menu_selectall_mtrl_alpha,
                R.drawable.abc_ic_menu_paste_mtrl_am_alpha
        };
        name = new int[]{
                R.drawable.abc_textfield_activated_mtrl_alpha,
                R.drawable.abc_textfield_search_activated_mtrl_alpha,
                R.drawable.abc_cab_background_top_mtrl_alpha,
                R.drawable.abc_text_cursor_material,
                com.tornerix.android.tw.R.drawable.abc_text_select_handle_left_mtrl,
                com.tornerix.android.tw.R.drawable.abc_text_select_handle_middle_mtrl,
                com.tornerix.android.tw.R.drawable.abc_text_select_handle_right_mtrl
        };
        remark = new int[]{
                R.drawable.abc_popup_background_mtrl_mult,
                R.drawable.abc_cab_background_internal_bg,
                R.drawable.abc_menu_hardkey_panel_mtrl_mult};

        site = new int[]{
                R.drawable.abc_tab_indicator_material,
                R.drawable.abc_textfield_search_material
        };
        year = new int[]{
                R.drawable.abc_btn_check_material,
                R.drawable.abc_btn_radio_material,
                R.drawable.abc_btn_check_material_anim,
                R.drawable.abc_btn_radio_material_anim
        };
    }

    /**
     * Linear scan that stops at the first match, so duplicates do no harm; an empty array returns
     * false.
     */
    public static boolean contains(int id, @NonNull int[] ids) {
        for (int selectedId : ids) {
            if (selectedId == id) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks single ids first, then the two spinner ids, then membership in the image, site and
     * year tables, and the seekbar thumb last; any other id gets null. Needs the kind 2
     * constructor, since the table fields are cast to int arrays.
     */
    @Nullable
    public ColorStateList getColorStateList(@NonNull Context context, int idLeftState) {
        if (idLeftState == R.drawable.abc_edit_text_material) {
            return androidx.core.content.ContextCompat.getColorStateList(context, R.color.abc_tint_edittext);
        } else if (idLeftState == R.drawable.abc_switch_track_mtrl_alpha) {
            return androidx.core.content.ContextCompat.getColorStateList(context, R.color.abc_tint_switch_track);
        } else if (idLeftState == R.drawable.abc_switch_thumb_material) {
            // Order matters because ColorStateList takes the first matching state set: disabled,
            // then checked, then the empty set as the catch-all, which must stay last.
            int[][] states = new int[3][];
            int[] colors = new int[3];
            ColorStateList thumbColor = ThemeColors.getThemeAttrColorStateList(context, R.attr.colorSwitchThumbNormal);
            // A stateful theme list already knows its disabled color; otherwise
            // getDisabledThemeAttrColor derives it from the same attribute.
            if (thumbColor != null && thumbColor.isStateful()) {
                states[0] = ThemeColors.DISABLED_STATE_SET;
                colors[0] = thumbColor.getColorForState(states[0], 0);
                states[1] = ThemeColors.CHECKED_STATE_SET;
                colors[1] = ThemeColors.getThemeAttrColor(context, R.attr.colorControlActivated);
                states[2] = ThemeColors.EMPTY_STATE_SET;
                colors[2] = thumbColor.getDefaultColor();
            } else {
                states[0] = ThemeColors.DISABLED_STATE_SET;
                colors[0] = ThemeColors.getDisabledThemeAttrColor(context, R.attr.colorSwitchThumbNormal);
                states[1] = ThemeColors.CHECKED_STATE_SET;
                colors[1] = ThemeColors.getThemeAttrColor(context, R.attr.colorControlActivated);
                states[2] = ThemeColors.EMPTY_STATE_SET;
                colors[2] = ThemeColors.getThemeAttrColor(context, R.attr.colorSwitchThumbNormal);
            }
            return new ColorStateList(states, colors);
        } else if (idLeftState == R.drawable.abc_btn_default_mtrl_shape) {
            return createButtonTint(context, ThemeColors.getThemeAttrColor(context, R.attr.colorButtonNormal));
        } else if (idLeftState == R.drawable.abc_btn_borderless_material) {
            return createButtonTint(context, Color.TRANSPARENT);
        } else if (idLeftState == R.drawable.abc_btn_colored_material) {
            return createButtonTint(context, ThemeColors.getThemeAttrColor(context, R.attr.colorAccent));
        } else if (idLeftState != R.drawable.abc_spinner_mtrl_am_alpha && idLeftState != R.drawable.abc_spinner_textfield_background_material) {
            if (contains(idLeftState, (int[]) image)) {
                return ThemeColors.getThemeAttrColorStateList(context, R.attr.colorControlNormal);
            } else if (contains(idLeftState, (int[]) site)) {
                return androidx.core.content.ContextCompat.getColorStateList(context, R.color.abc_tint_default);
            } else if (contains(idLeftState, (int[]) year)) {
                return androidx.core.content.ContextCompat.getColorStateList(context, R.color.abc_tint_btn_checkable);
            } else {
                return idLeftState == R.drawable.abc_seekbar_thumb_material ? androidx.core.content.ContextCompat.getColorStateList(context, R.color.abc_tint_seek_thumb) : null;
            }
        } else {
            return androidx.core.content.ContextCompat.getColorStateList(context, R.color.abc_tint_spinner);
        }
    }

    /**
     * Pressed and focused both composite the highlight over buttonColor; with Color.TRANSPARENT,
     * as for the borderless button, the result is the highlight color itself, since a fully
     * transparent background adds nothing. Disabled always comes from colorButtonNormal, whatever
     * buttonColor is.
     */
    public static ColorStateList createButtonTint(Context context, int buttonColor) {
        int[][] states = new int[4][];
        int colorControlHighlight = ThemeColors.getThemeAttrColor(context, R.attr.colorControlHighlight);
        int[] colors = new int[]{
                ThemeColors.getDisabledThemeAttrColor(context, R.attr.colorButtonNormal),
                ColorUtils.compositeColors(colorControlHighlight, buttonColor),
                ColorUtils.compositeColors(colorControlHighlight, buttonColor),
                buttonColor
        };
        states[0] = ThemeColors.DISABLED_STATE_SET;
        states[1] = ThemeColors.PRESSED_STATE_SET;
        states[2] = ThemeColors.FOCUSED_STATE_SET;
        states[3] = ThemeColors.EMPTY_STATE_SET;
        return new ColorStateList(states, colors);
    }

    /**
     * A null mode becomes SRC_IN, so the tint color takes the drawable's shape through its alpha;
     * mutate keeps the filter off other drawables that share the same constant state.
     */
    public static void applyTint(@NonNull android.graphics.drawable.Drawable drawable, int tintColor, @Nullable PorterDuff.Mode tintMode) {
        if (tintMode == null) {
            tintMode = PorterDuff.Mode.SRC_IN;
        }
        drawable.mutate().setColorFilter(
                AppCompatDrawableManager.getPorterDuffColorFilter(tintColor, tintMode)
        );
    }

    /**
     * rootWidth is a dimension resource id, resolved to the pixel size of one star tile. Each star
     * is used as is when it is already a BitmapDrawable of that exact size; otherwise it is drawn
     * into a new ARGB_8888 bitmap of that size.
     */
    public static LayerDrawable createRatingDrawable(AppCompatDrawableManager cache, Context context, int rootWidth) {
        int tickSize = context.getResources().getDimensionPixelSize(rootWidth);
        android.graphics.drawable.Drawable starDrawable = cache.getDrawable(context, com.tornerix.android.tw.R.drawable.abc_star_black_48dp);
        android.graphics.drawable.Drawable starHalfDrawable = cache.getDrawable(context, com.tornerix.android.tw.R.drawable.abc_star_half_black_48dp);
        BitmapDrawable bgTile;
        BitmapDrawable bgTilePro;
        if (starDrawable instanceof BitmapDrawable
                && starDrawable.getIntrinsicWidth() == tickSize
                && starDrawable.getIntrinsicHeight() == tickSize) {
            bgTile = (BitmapDrawable) starDrawable;
            // A separate BitmapDrawable over the same bitmap lets the progress layer tile by
            // itself without changing the background layer.
            bgTilePro = new BitmapDrawable(bgTile.getBitmap());
        } else {
            Bitmap bitmap = Bitmap.createBitmap(tickSize, tickSize, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            starDrawable.setBounds(0, 0, tickSize, tickSize);
            starDrawable.draw(canvas);
            bgTile = new BitmapDrawable(bitmap);
            bgTilePro = new BitmapDrawable(bitmap);
        }
        // Only the progress layer repeats along X, so it draws a row of stars across its width
        // while the other layers draw a single tile.
        bgTilePro.setTileModeX(Shader.TileMode.REPEAT);
        BitmapDrawable progressSecondary;
        if (starHalfDrawable instanceof BitmapDrawable
                && starHalfDrawable.getIntrinsicWidth() == tickSize
                && starHalfDrawable.getIntrinsicHeight() == tickSize) {
            progressSecondary = (BitmapDrawable) starHalfDrawable;
        } else {
            Bitmap bitmap = Bitmap.createBitmap(tickSize, tickSize, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            starHalfDrawable.setBounds(0, 0, tickSize, tickSize);
            starHalfDrawable.draw(canvas);
            progressSecondary = new BitmapDrawable(bitmap);
        }
        LayerDrawable ratingBarDrawable = new LayerDrawable(new android.graphics.drawable.Drawable[]{
                bgTile,
                progressSecondary,
                bgTilePro
        });
        // Layer ids let a progress-style view find its background, secondary and primary progress;
        // index order matches the array above.
        ratingBarDrawable.setId(0, android.R.id.background);
        ratingBarDrawable.setId(1, android.R.id.secondaryProgress);
        ratingBarDrawable.setId(2, android.R.id.progress);

        return ratingBarDrawable;
    }

    /**
     * Builds the kind 4 dialog binding: dialog_info is inflated with no parent, header, title and
     * url must exist, and they are wrapped in a DialogBinding of kind 2 kept in root. The activity
     * is cast to WallpaperActivity, so any other Activity throws ClassCastException.
     */
    public VodBinding(Activity activity) {
        kind = 4;
        View root = LayoutInflater.from(activity).inflate(com.tornerix.android.tw.R.layout.dialog_info, null, false);
        int id = com.tornerix.android.tw.R.id.header;
        TextView header = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, com.tornerix.android.tw.R.id.header);
        if (header != null) {
            id = R.id.title;
            TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.title);
            if (title != null) {
                id = com.tornerix.android.tw.R.id.url;
                TextView url = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, com.tornerix.android.tw.R.id.url);
                if (url != null) {
                    this.root = new DialogBinding((NestedScrollView) root, header, title, url, 2);
                    this.image = (WallpaperActivity) activity;
                    return;
                }
            }
        }
        // As in inflate, id names the first child that was not found.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Null or empty becomes "", which later hides the url view. A URL starting with "data" is cut
     * to at most 128 characters plus "...": a 5000-character one is stored as 131 characters, and
     * a 20-character one still gains "..." and becomes 23.
     */
    public void setTruncatedUrl(String url) {
        url = TextUtils.isEmpty(url) ? "" : url.startsWith("data") ? url.substring(0, Math.min(url.length(), 128)) + "..." : url;
        year = url;
    }

    /**
     * Needs the kind 4 constructor, with year, site and remark already set, since each is cast
     * when read; year is usually set by setTruncatedUrl and site by setInfoText.
     */
    public void showInfoDialog() {
        DialogBinding binding = (DialogBinding) root;
        Dialog dialog = new DialogBuilder(((NestedScrollView) binding.root).getContext()).setView((NestedScrollView) binding.root).create();
        // The created dialog is kept in name so this instance keeps a reference to it after this
        // method returns.
        name = dialog;
        // A dim amount of zero leaves the activity behind the dialog at full brightness.
        dialog.getWindow().setDimAmount(0f);
        ((AlertDialog) name).show();
        TextView urlView = (TextView) binding.url;
        urlView.setText((String) year);
        TextView titleView = (TextView) binding.title;
        titleView.setText((CharSequence) remark);
        TextView headerView = (TextView) binding.header;
        headerView.setText((String) site);
        // Single-line only when the title contains the URL text; an empty year is contained in
        // every string, so an empty URL also makes the title single-line.
        titleView.setSingleLine(((CharSequence) remark).toString().contains((String) year));
        // Empty strings collapse their views with GONE, so no blank row is left for a missing URL
        // or header.
        urlView.setVisibility(TextUtils.isEmpty((String) year) ? View.GONE : View.VISIBLE);
        headerView.setVisibility(TextUtils.isEmpty((String) site) ? View.GONE : View.VISIBLE);
        // Each handler gets this instance plus its own number: 8 for the url click, 0 for the url
        // long-press and 1 for the header long-press.
        urlView.setOnClickListener(new ClickHandler(8, this));
        urlView.setOnLongClickListener(new LongClickHandler(this, 0));
        headerView.setOnLongClickListener(new LongClickHandler(this, 1));
    }

    /**
     * Builds one "key : value" line per entry, each ending in a newline, in the map's iteration
     * order, then stores TextConverter's mode 1 result in site for the header. Values are cast to
     * String, so a non-String value throws ClassCastException, while a null value is appended as
     * "null".
     */
    public void setInfoText(Map maps) {
        StringBuilder sb = new StringBuilder();
        for (String key : (Set<String>) maps.keySet()) {
            sb.append(key).append(" : ").append((String) maps.get(key)).append("\n");
        }
        site = TextConverter.convert(1, sb.toString());
    }

    /**
     * Keeps the context in name, the media button intent in remark and the pending broadcast
     * result in site; the callback in root reads them once the browser held in year connects.
     */
    public VodBinding(Context context, Intent intent, BroadcastReceiver.PendingResult pendingResult) {
        kind = 3;
        // The connection callback hands the media button to the session once the browser (year) connects.
        this.root = new MediaBrowserCompat.ConnectionCallback() {
            @Override
            public void onConnected() {
                // The session token is read only after connecting, since it comes from the
                // connected browser; the intent's key event is forwarded as it is.
                MediaControllerCompat controller = new MediaControllerCompat((Context) name, ((MediaBrowserCompat) year).getSessionToken());
                controller.dispatchMediaButtonEvent(((Intent) remark).getParcelableExtra(Intent.EXTRA_KEY_EVENT));
                // Each of the three callbacks ends in disconnect, so the pending broadcast is
                // finished on success, suspension or failure alike.
                disconnect();
            }

            @Override
            public void onConnectionSuspended() {
                disconnect();
            }

            @Override
            public void onConnectionFailed() {
                disconnect();
            }
        };
        this.name = context;
        this.remark = intent;
        this.site = pendingResult;
    }

    /**
     * Finishing the PendingResult ends the broadcast that was kept open for the async connection;
     * finish may be called only once, so disconnect must run just once per instance.
     */
    public void disconnect() {
        // The browser unregisters its client messenger from the service itself.
        ((MediaBrowserCompat) this.year).disconnect();
        ((BroadcastReceiver.PendingResult) this.site).finish();
    }
}
