/*
 * Feeds a looping image banner to a ViewPager from the ads added through addAds. With two or more
 * ads the page count is Integer.MAX_VALUE, and every raw position is mapped onto the list with
 * position % size, so paging appears endless. Each created page inflates an image view sized to
 * the screen width, loads the ad image and attaches a BannerClickListener that holds the raw
 * position.
 */
package com.hc360.yellowpage.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.entity.UserInfo;
import com.hc360.yellowpage.utils.ScreenUtils;
import com.hc360.yellowpage.view.RingletChangeLight;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class BannerPagerAdapter extends PagerAdapter {

    Context context;
    private View itemView;
    private RingletChangeLight indicator;
    ArrayList<UserInfo.ADEntity> ads = new ArrayList<>();

    public BannerPagerAdapter(Context context, RingletChangeLight indicator) {
        this.context = context;
        this.indicator = indicator;
    }

    public void addAds(ArrayList<UserInfo.ADEntity> ads) {
        this.ads.addAll(ads);
    }

    @Override
    public int getCount() {
        // One ad, or none, gives a single page with nothing to scroll; 3 ads, for example, give
        // MAX_VALUE pages that cycle through indices 0, 1, 2.
        return ads.size() > 1 ? Integer.MAX_VALUE : 1;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // With no ads, the single reported page gets no view.
        if(ads.size() <= 0)
            return null;
        itemView = LayoutInflater.from(context).inflate(R.layout.guide_pager_adapter, null);
        itemView.setFocusable(true);
        ImageView img = (ImageView) itemView.findViewById(R.id.imageView);
        img.setScaleType(ImageView.ScaleType.FIT_XY);

        ViewGroup.LayoutParams layoutParams = img.getLayoutParams();
        layoutParams.width = ScreenUtils.getScreenWidth(context);
        // Keeps a 750:270 aspect ratio; for example, a 1080 px wide screen gives 1080*270/750 =
        // 388 px after integer division.
        layoutParams.height = layoutParams.width * 270/750;
        img.setLayoutParams(layoutParams);
        //图片显示到imgview上
        ImageLoader.getInstance().displayImage(ads.get(position % ads.size()).getImgUrl(), img);
        container.addView(itemView, layoutParams);


        img.setOnClickListener(new BannerClickListener(this, position));
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }
}
