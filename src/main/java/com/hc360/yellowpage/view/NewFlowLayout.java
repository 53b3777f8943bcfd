/*
 * Places children left to right and wraps to a new row when the next child plus its margins would
 * pass the layout width, showing at most the first two rows. onMeasure runs the wrap rule to size
 * the layout and to count line breaks, which it stores in a static field shared by all instances
 * and in configPrefs under "linnu". onLayout reruns the same rule to group children into rows
 * before placing them. Each child needs MarginLayoutParams, which the generateLayoutParams
 * overrides supply.
 */
package com.hc360.yellowpage.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.hc360.yellowpage.MyApplication;

import java.util.ArrayList;
import java.util.List;

public class NewFlowLayout extends ViewGroup {
    /**
     * Static, so getLinenum reports the count from whichever instance measured last; it counts
     * breaks, not rows, so two rows give 1.
     */
    private static int lineNum = 0;

    public static int getLinenum() {
        return lineNum;
    }

    /**
     * Parallel lists rebuilt by every onLayout: rows.get(i) holds the children of row i and
     * rowHeights.get(i) its height, margins included.
     */
    private List<List<View>> rows = new ArrayList<>();
    private List<Integer> rowHeights = new ArrayList<>();
    private static final String TAG = "FlowLayout";

    public NewFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * onMeasure and onLayout cast each child's params to MarginLayoutParams, so every route that
     * creates params here returns that type.
     */
    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }


    // 为当前自定义ViewGroup的每一个子View进行测量，并根据父VIewGroup的测量规格和子view的LayoutParams来确定子View的测量规格
    // 确定好了每一个子View的测量规格，之后调用子View的measure()让子view完成自我测量
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int totalWidth = 0;//行宽
        int maxWidth = 0;
        int lineHeight = 0;
        //记录总高度
        int totalHeight = 0;

        //记录行数
        int lineNum = 0;
        int childCount = getChildCount();
        Log.e(TAG, width + "," + height);
        for (int i = 0; i < childCount; i++) {
            View chileView = getChildAt(i);

            //为当前子View进行自我测量
            measureChild(chileView, widthMeasureSpec, heightMeasureSpec);
            MarginLayoutParams params = (MarginLayoutParams) chileView.getLayoutParams();
            //从测量完的View中，拿到宽和高，就是子View的真实宽高
            int childWidth = chileView.getMeasuredWidth() + params.leftMargin + params.rightMargin;
            int childHeight = chileView.getMeasuredHeight() + params.topMargin + params.bottomMargin;


            //换行
            if ((childWidth + totalWidth) > width) {
                lineNum++;
                maxWidth = Math.max(maxWidth, Math.max(totalWidth, childWidth));
                //前两行的高度单独作叠加
                if (lineNum <= 2) {
                    totalHeight += lineHeight;
                }
                //换行后行宽变化
                totalWidth = childWidth;
                //记行高是新一行的高度
                lineHeight = childHeight;
            } else {
                //未换行，行高取最大值，行宽累加
                lineHeight = Math.max(lineHeight, childHeight);
                totalWidth += childWidth;
            }
            // The final row's height is added only when there were fewer than 2 breaks, so it is
            // row 1 or 2; the example ends with lineNum 1 and height 80. With no children this
            // block never runs, and the stored count stays unchanged.
            if (i == childCount - 1) {
                MyApplication.configPrefs.edit().putInt("linnu", lineNum).commit();
                maxWidth = Math.max(maxWidth, totalWidth);
                if (lineNum < 2) {
                    totalHeight += lineHeight;
                }
                this.lineNum = lineNum;
            }
        }


        //FlowLayout宽度模式，如果是精确模式则取测量宽度，否则取子View累加宽度之和作为宽度
        int tempWidth = widthMode == MeasureSpec.EXACTLY ? width : maxWidth;
        //FlowLayout高度模式，如果是精确模式，则取测量高度，否则取子View累加高度之和作为高度
        int tempHeight = heightMode == MeasureSpec.EXACTLY ? height : totalHeight;


        //最后根据以上逻辑，调用setMeasuredDimension保存FlowLayout最终测量的宽高即可
        setMeasuredDimension(tempWidth, tempHeight);
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        rows.clear();
        rowHeights.clear();
        //当前ViewGroup的宽度
        int width = getWidth();

        int lineWidth = 0;
        int lineHeight = 0;
        //记录每一行的view
        List<View> lineViews = new ArrayList<>();

        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();

            // Same wrap test as onMeasure, measured against getWidth(), the width the parent
            // assigned.
            if (childWidth + lp.leftMargin + lp.rightMargin + lineWidth > width) {
                rowHeights.add(lineHeight);
                //换行就把上一行记录到rows里面
                rows.add(lineViews);
                //换行后行宽变化
                lineWidth = 0;
                //记录新行的view
                lineViews = new ArrayList<>();
            }
            lineWidth += childWidth + lp.leftMargin + lp.rightMargin;
            lineHeight = Math.max(lineHeight, childHeight + lp.topMargin + lp.bottomMargin);
            lineViews.add(child);
        }
        // The row still open after the loop is recorded as well, so rows is never empty, even with
        // no children.
        rowHeights.add(lineHeight);
        rows.add(lineViews);

        //从左上角开始，布局方向从左向右，从上向下
        int left = 0;
        int top = 0;
        int sum = 0;
        //最多只布局前两行
        if (rows.size() > 2) {
            sum = 2;
        } else {
            sum = rows.size();
        }
        for (int i = 0; i < sum; i++) {
            //每一行的所有的view
            lineViews = rows.get(i);
            //当前行的最大高度
            lineHeight = rowHeights.get(i);
            Log.e(TAG, "第" + i + "行 ：" + lineViews.size() + " , " + lineViews);
            Log.e(TAG, "第" + i + "行， ：" + lineHeight);
            //遍历当前行所有的view
            for (int j = 0; j < lineViews.size(); j++) {
                View child = lineViews.get(j);
                // GONE children get no bounds and do not advance left, though they were counted in
                // the grouping above.
                if (child.getVisibility() == GONE) {
                    continue;
                }
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                //计算childView的left,top,right,bottom
                int lc = left + lp.leftMargin;
                int tc = top + lp.topMargin;
                int rc = lc + child.getMeasuredWidth();
                int bc = tc + child.getMeasuredHeight();

                Log.e(TAG, child + " , l = " + lc + " , t = " + t + " , r =" + rc + " , b = " + bc);

                child.layout(lc, tc, rc, bc);

                left += child.getMeasuredWidth() + lp.rightMargin + lp.leftMargin;
            }
            //因为是按行换行，所以每开始一个新行，left回到起始点
            left = 0;
            // top moves down by the stored row height, which includes the tallest child's vertical
            // margins.
            top += lineHeight;

        }

    }
}
