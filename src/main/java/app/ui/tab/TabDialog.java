/*
 * Serves two roles chosen by the constructor, and reuses the same Object fields for both. The
 * activity and fragment constructors cast the host to DialogCallback and keep it in tabLayout.
 * They then build an AlertDialog around an inflated recycler list with a LiveAdapter, which
 * setupDialog configures and shows. The three-argument constructor instead stores a TabLayout, a
 * ViewPager2 and a CallbackHub, which setupTabs casts back from those fields. So setupTabs needs
 * an instance from that constructor, and setupDialog needs one from an activity or fragment.
 */
package app.ui.tab;

import app.events.CallbackHub;
import app.speed.TitleSource;
import app.ui.binding.CustomRecyclerPairBinding;
import alertbuilder.DialogBuilder;
import app.ui.callback.DialogCallback;
import app.ui.decoration.SpaceDecoration;
import app.ui.tasks.SwitchRunnable;
import app.utils.ResUtil;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.tornerix.android.tv.App;
import com.tornerix.android.tv.ui.adapter.LiveAdapter;
import com.tornerix.android.tv.ui.custom.CustomRecyclerView;
import com.tornerix.android.tw.R;
import com.google.android.material.tabs.TabLayout;

public final class TabDialog {
   /**
    * Set true only by the activity constructor; it enables the 264dp height cap and the
    * half-screen width in landscape.
    */
   public boolean expanded;
   public Object binding;
   public Object adapter;
   public final Object tabLayout;
   public Object dialog;

   /**
    * The inflated root is cast to CustomRecyclerView and passed as both views of the pair binding.
    */
   public void initDialog(Activity activity) {
      View view = LayoutInflater.from(activity).inflate(R.layout.dialog_live, null, false);
      if (view == null) {
         throw new NullPointerException("rootView");
      }
      CustomRecyclerView recycler = (CustomRecyclerView) view;
      this.binding = new CustomRecyclerPairBinding(recycler, recycler, 1);
      this.dialog = (new DialogBuilder(activity)).setView(((CustomRecyclerPairBinding)this.binding).getRoot()).create();
      this.adapter = new LiveAdapter(this);
   }

   public TabDialog(Activity activity) {
      // The host must implement DialogCallback, or this cast throws ClassCastException.
      this.tabLayout = (DialogCallback)activity;
      this.expanded = true;
      this.initDialog(activity);
   }

   /**
    * Leaves expanded false, so the dialog gets neither the height cap nor the landscape width.
    */
   public TabDialog(Fragment fragment) {
      this.tabLayout = (DialogCallback)fragment;
      this.initDialog(fragment.requireActivity());
   }

   /**
    * Clears all tabs and rebuilds one per item, titled from the hub's titles. Nothing is rebuilt
    * while the pager has no adapter.
    */
   public void setupTabs() {
       TabLayout tabs = (TabLayout)this.tabLayout;
       tabs.removeAllTabs();
       RecyclerView.Adapter adapter = ((ViewPager2) this.binding).getAdapter();

       if (adapter != null) {
           int count = adapter.getItemCount();
           for (int i = 0; i < count; i++) {
               TabLayout.Tab tab = tabs.newTab();
               // The hub target's titles list needs at least count entries, or get(i) throws
               // IndexOutOfBoundsException.
               java.util.List<?> titles = ((TitleSource) ((CallbackHub)this.adapter).target).titles;
               CharSequence title =  (CharSequence)titles.get(i);

               // TextUtils.isEmpty(null) is always true, so the content description is set
               // whenever the title is non-empty.
               if (TextUtils.isEmpty(null) && !TextUtils.isEmpty(title)) {
                   tab.view.setContentDescription(title);
               }

               tab.setText(title);

               // Tabs are added unselected; the pager's position is applied once after the loop.
               tabs.addTab(tab, false);
           }

           if (count > 0) {
               int i = tabs.getTabCount() - 1;
               // Clamps the pager item to the last tab index, so a pager at item 5 with 3 tabs
               // selects tab 2; selection is skipped when it already matches.
               int v = Math.min(((ViewPager2) this.binding).getCurrentItem(), i);
               if (v != tabs.getSelectedTabPosition()) {
                   tabs.selectTab(tabs.getTabAt(v), true);
               }
           }
       }
   }

   public void setupDialog() {
      ((CustomRecyclerPairBinding)this.binding).list1.setAdapter((LiveAdapter)this.adapter);
      ((CustomRecyclerPairBinding)this.binding).list1.setItemAnimator(null);
      ((CustomRecyclerPairBinding)this.binding).list1.setHasFixedSize(true);
      ((CustomRecyclerPairBinding)this.binding).list1.addItemDecoration(new SpaceDecoration(1, 8));
      ((CustomRecyclerPairBinding)this.binding).list1.post(new SwitchRunnable(8, this));
      if (this.expanded) {
         ((CustomRecyclerPairBinding)this.binding).list1.setMaxHeight(ResUtil.dp2px(264));
      }

      // With an empty adapter the dialog is configured but never shown.
      if (((LiveAdapter)this.adapter).items.size() != 0) {
         WindowManager.LayoutParams attributes = ((AlertDialog)this.dialog).getWindow().getAttributes();
         if (this.expanded && ResUtil.isLandscape(((AlertDialog)this.dialog).getContext())) {
            // A 1920px-wide screen gives a 960px dialog width.
            attributes.width = (int)(ResUtil.getScreenWidth(App.instance) * 0.5F);
         }

         ((AlertDialog)this.dialog).getWindow().setAttributes(attributes);
         ((AlertDialog)this.dialog).getWindow().setDimAmount(0.0F);
         ((AlertDialog)this.dialog).show();
      }

   }

   public TabDialog(TabLayout tabs, ViewPager2 pager, CallbackHub hub) {
      this.tabLayout = tabs;
      this.binding = pager;
      this.adapter = hub;
   }
}
