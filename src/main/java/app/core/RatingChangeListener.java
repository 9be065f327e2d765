/*
 * Reacts to each rating bar change in four ways. It stores the rounded rating in AppShareHelper
 * and picks an emoji image for the value. It swaps which emoji layout is visible. It also sets the
 * action button label that FeedbackSubmitClickListener later branches on.
 */
package app.core;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
        public final ImageView emojiImage;
        public final LinearLayout hideEmoji;
        public final LinearLayout showEmoji;
        public final TextView actionButton;
        public final Activity activity;

        public RatingChangeListener(ImageView emojiImage,
                LinearLayout hideEmoji, LinearLayout showEmoji,TextView actionButton,Activity ratingActivity) {
            this.emojiImage = emojiImage;
            this.hideEmoji = hideEmoji;
            this.showEmoji = showEmoji;
            this.actionButton=actionButton;
            this.activity=ratingActivity;
        }

        @Override
        public void onRatingChanged(RatingBar ratingBar, float rating,
                boolean fromUser) {
            (new StringBuilder("RATING:::::::::::").append(rating)
                    .append("::::::::STATUS:::::::").append(fromUser)).toString();

            // Math.round rounds halves upward, so 3.5 stars is stored as 4 and 0.5 as 1.
            AppShareHelper.rating = Math.round(rating);

            // Values fall through the ranges in order. 1.5 shows emoji 2, 2.5 shows emoji 3, and
            // 3.5 and 4.5 both show emoji 4. A value above 4.5 that is not exactly 5 matches no
            // branch and keeps the previous image.
            if (rating == 0 || rating < 1) {

                emojiImage.setImageResource(R.drawable.img_emoji_0);
            } else if (rating == 1) {

                emojiImage.setImageResource(R.drawable.img_emoji_1);
            } else if (rating <= 2) {

                emojiImage.setImageResource(R.drawable.img_emoji_2);
            } else if (rating <= 3) {

                emojiImage.setImageResource(R.drawable.img_emoji_3);
            } else if (rating <= 4 || rating == 4.5) {

                emojiImage.setImageResource(R.drawable.img_emoji_4);
            } else if (rating == 5) {

                emojiImage.setImageResource(R.drawable.img_emoji_5);
            }

            // Any rating above zero shows the hideEmoji layout and hides showEmoji. Zero does the
            // reverse.
            if (rating > 0) {

                hideEmoji.setVisibility(View.VISIBLE);
                showEmoji.setVisibility(View.GONE);
            } else {
                hideEmoji.setVisibility(View.GONE);
                showEmoji.setVisibility(View.VISIBLE);
            }
            // Strictly above 3 means 3.5 or more, so a rating of exactly 3 still gets the feedback
            // label.
            if(rating>3)
            actionButton.setText(activity.getString(R.string.str_submitsmall));
          
            else
                actionButton.setText(activity.getString(R.string.str_feedback));

        }

    }
