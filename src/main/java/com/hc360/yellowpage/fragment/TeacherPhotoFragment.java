/*
 * Shows a teacher's photo album as a vertical XRecyclerView that grows page by page. Each request
 * carries the teacher id and an endTime; the first uses the current time, and
 * PhotoResponseListener appends each reply to photos and records startDate and totalPages. The
 * loading listener from setupLoadMore is installed after the first request has been sent.
 */
package com.hc360.yellowpage.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.adapter.PhotoAlbumAdapter;
import com.hc360.yellowpage.entity.PhotoModel;
import com.hc360.yellowpage.utils.RequestHelper;
import com.hc360.yellowpage.utils.ServerConfig;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class TeacherPhotoFragment extends Fragment implements View.OnClickListener {

    /**
     * The list handed to photoAdapter in bindViews; the response listener appends to it here and
     * then notifies that adapter.
     */
    List<PhotoModel.DataEntity> photos = new ArrayList<>();
    PhotoModel photoModel;
    PhotoAlbumAdapter photoAdapter;
    XRecyclerView photoListView;
    /**
     * Page count from the last reply with code 200; startDate, in contrast, is taken from every
     * parsed reply.
     */
    int totalPages;
    Long startDate;
    private String userId;

    public static Fragment newInstance(String userId) {
        Fragment fragment = new TeacherPhotoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("userid", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // bindViews runs before any request so that photoAdapter and photoListView exist when the
        // reply arrives.
        View rootView = inflater.inflate(R.layout.fragement_teacherphoto_layout, viewGroup, false);
        bindViews(rootView);
        Bundle teacher = getArguments();
        userId = teacher.getString("userid");
        loadFirstPage();
        setupLoadMore();
        return rootView;
    }

    private void loadFirstPage() {
        // The endTime is the current millisecond count as a decimal string, so the first request's
        // endTime is the time the view was created.
        loadPhotos("" + System.currentTimeMillis());
    }

    /**
     * endTime goes out as a string query parameter next to userID, and each request uses the
     * "get_photo" tag.
     */
    final void loadPhotos(String endTime) {
        Uri.Builder builder = Uri.parse(ServerConfig.teacherAlbumsUrl).buildUpon();
        builder.appendQueryParameter("userID", userId);
        builder.appendQueryParameter("endTime", endTime);
        String url = builder.toString();
        RequestHelper.getWithMediumTimeout(url, "get_photo", new PhotoResponseListener(this), new PhotoErrorListener(this));
    }

    private int unusedPage;
    private int pageIndex = 1;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void bindViews(View rootView) {
        photoListView = (XRecyclerView) rootView.findViewById(R.id.activity_photo_listview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        photoListView.setLayoutManager(layoutManager);
        photoListView.setRefreshProgressStyle(17);
        photoListView.setLoadingMoreProgressStyle(7);
        photoListView.setArrowImageView(R.drawable.iconfont_downgrey);
        photoAdapter = new PhotoAlbumAdapter(photos, getActivity());
        photoListView.setAdapter(photoAdapter);
        // Pull-to-refresh is off, so new pages arrive only through calls to loadPhotos.
        photoListView.setPullRefreshEnabled(false);
    }

    private void setupLoadMore() {
        photoListView.setLoadingListener(new PagingLoadListener(this));
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
    }
}
