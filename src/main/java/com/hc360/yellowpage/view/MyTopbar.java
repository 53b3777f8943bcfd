/*
 * Builds a title bar from layout XML: it reads TopBar attributes for the title text, its pixel
 * size and the add icon, inflates view_mytopbar into itself, and passes taps on the back and add
 * areas to one TopBarClickListener. setTopBarClickListener must run before either area is tapped,
 * since both handlers call the listener directly. showAddButton and hideAddButton switch the add
 * area between VISIBLE and GONE.
 */
package com.hc360.yellowpage.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.utils.AppUtils;

public class MyTopbar extends RelativeLayout {
    private ImageView backImage;
    private ImageView addImage;
    private TextView titleView;
    private LinearLayout backLayout;
    private LinearLayout addLayout;
    //定义属性
    private String title;
    private Drawable backIcon;
    private Drawable titleIcon;
    private Drawable barBackground;
    private Drawable addIcon;
    private float titleTextSize;

    private LayoutParams leftParams;
    private LayoutParams centerParams;
    private LayoutParams rightParams;
    /**
     * Package-visible and unset until setTopBarClickListener runs; both click handlers dereference
     * it without a check.
     */
    TopBarClickListener topBarClickListener;
    private int unusedFlag;



    public MyTopbar(Context context) {
        super(context);
    }

    public MyTopbar(Context mContext, AttributeSet attrs) {
        super(mContext, attrs);
        //通过attrs拿到属性值
        TypedArray tarray = mContext.obtainStyledAttributes(attrs,R.styleable.TopBar);

        // Indices are positions within R.styleable.TopBar, so they must follow the attribute order
        // declared there; a missing string attribute gives a null title.
        title = tarray.getString(0);
        backIcon = tarray.getDrawable(2);
        titleIcon = tarray.getDrawable(4);
        barBackground = tarray.getDrawable(3);
        addIcon = tarray.getDrawable(5);
        // getDimension returns pixels. When the attribute is absent the title keeps its former
        // size: 7 dp in pixels, taken as sp.
        titleTextSize = tarray.getDimension(1, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                AppUtils.dpToPx(7.0F, mContext), mContext.getResources().getDisplayMetrics()));

        // Recycling must come after every read above, since the TypedArray is not usable
        // afterwards.
        tarray.recycle();

        //绑定布局文件
        LayoutInflater mInflater = LayoutInflater.from(mContext);
        // With attachToRoot true the layout's views become children of this bar, so mView is this
        // view and the lookups below search its own subtree.
        View mView = mInflater.inflate(R.layout.view_mytopbar,this,true);
        backImage = mView.findViewById(R.id.iv_back_btn);
        addImage = mView.findViewById(R.id.iv_add_btn);
        titleView = mView.findViewById(R.id.tv_title);
        backLayout = mView.findViewById(R.id.ll_back_btn);
        addLayout = mView.findViewById(R.id.ll_add_btn);

        //初始化控件图片、文字
        addImage.setImageDrawable(addIcon);
        titleView.setText(title);
        // PX unit because titleTextSize already holds pixels; passing SP here would scale the
        // value a second time.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        // The title colour is fixed to white and is not read from any attribute.
        titleView.setTextColor(Color.parseColor("#ffffff"));

        //设置按钮
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                topBarClickListener.onBackClick();
            }
        });
        addLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                topBarClickListener.onAddClick();
            }
        });
    }
    //回调接口
    public interface TopBarClickListener{
        void onBackClick();
        void onAddClick();
    }

    public void setTopBarClickListener(TopBarClickListener listener){
       this.topBarClickListener = listener;
    }

    /**
     * addLayout is assigned only by the AttributeSet constructor, so these toggles need a bar
     * created from XML; GONE also frees the area's space in the layout, unlike INVISIBLE.
     */
    public void showAddButton(){ addLayout.setVisibility(VISIBLE);}
    public void hideAddButton(){ addLayout.setVisibility(GONE);}
}
