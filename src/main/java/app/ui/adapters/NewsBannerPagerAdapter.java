/*
 * Pages through news items as banner images, each opening another screen when tapped.
 * instantiateItem inflates one page, sets its image from the item's getNewsId value used as a
 * drawable resource id, and adds it to the container. It returns the view itself as the page key,
 * which isViewFromObject matches by equality and destroyItem removes. A tap notifies listener of
 * the position, then starts either the video player or the text screen, chosen by the item's
 * getDate string.
 */
package app.ui.adapters;

import androidx.viewpager.widget.PagerAdapter;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.overlay.IndexCallback;

import com.bradenor.dalbetro.activity.NewNewsFeedTextActivity;
import com.bradenor.dalbetro.activity.TutVideoPlayerActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.models.NewNewsFeedModel;

import java.util.ArrayList;

public class NewsBannerPagerAdapter extends PagerAdapter {


        public Context context;
        public IndexCallback listener;
        public LayoutInflater inflater;
        public ArrayList<NewNewsFeedModel> items;

        public NewsBannerPagerAdapter(Context context,ArrayList<NewNewsFeedModel> items,IndexCallback listener) {
            this.context=context;
            this.listener=listener;
            this.items = items;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            (container).removeView((View) object);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object instantiateItem(ViewGroup view, final int position) {
            View imageLayout = inflater.inflate(R.layout.rownewsfeedlist3, view, false);
            ImageView bannerImage = (ImageView) imageLayout.findViewById(R.id.bannerImage);

            bannerImage.setImageResource(items.get(position).getNewsId());

            // The returned view is the page key, so the pager's bookkeeping depends on this same
            // instance being passed back to destroyItem and isViewFromObject.
            view.addView(imageLayout, 0);

            final String targetAction =items.get(position).getDate();
            final String url=items.get(position).getImageUrl();
            final String description=items.get(position).getTitle();

            bannerImage.setOnClickListener(v -> {
                listener.onIndexChanged(position);
                Intent intent=null;
                // Only the exact string "TutVideoPlayerActivity" selects the video player, passing
                // the image URL as "urlForUtube". Any other value opens the text screen with url,
                // title and the action string itself. A null action throws NullPointerException
                // here.
                if (targetAction.equals("TutVideoPlayerActivity")){
                    intent = new Intent(context, TutVideoPlayerActivity.class);
                    intent.putExtra("urlForUtube", url);
                }else {
                    intent = new Intent(context, NewNewsFeedTextActivity.class);
                    intent.putExtra("url",url);
                    intent.putExtra("description",description);
                    intent.putExtra("targetActionlist",targetAction);
                }
                context.startActivity(intent);
            });

            return imageLayout;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view.equals(object);
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        /**
         * No state is saved, and restoreState ignores what it receives, so the adapter keeps
         * nothing across recreation.
         */
        @Override
        public Parcelable saveState() {
            return null;
        }



}
