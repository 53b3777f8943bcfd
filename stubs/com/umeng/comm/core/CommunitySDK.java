// Working replacement for the Umeng community SDK: one in-memory community (users, feeds, comments, likes, follows,
// favourites, topics and their followers) that the calls read and change; answers reach the listeners on the main thread.
package com.umeng.comm.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.umeng.comm.core.beans.Comment;
import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.core.beans.ImageItem;
import com.umeng.comm.core.beans.Like;
import com.umeng.comm.core.beans.Topic;
import com.umeng.comm.core.constants.Constants;
import com.umeng.comm.core.listeners.Listeners.CommListener;
import com.umeng.comm.core.listeners.Listeners.FetchListener;
import com.umeng.comm.core.login.LoginListener;
import com.umeng.comm.core.nets.Response;
import com.umeng.comm.core.nets.responses.CommentResponse;
import com.umeng.comm.core.nets.responses.FansResponse;
import com.umeng.comm.core.nets.responses.FeedItemResponse;
import com.umeng.comm.core.nets.responses.FeedsResponse;
import com.umeng.comm.core.nets.responses.ImageResponse;
import com.umeng.comm.core.nets.responses.LikesResponse;
import com.umeng.comm.core.nets.responses.PortraitUploadResponse;
import com.umeng.comm.core.nets.responses.ProfileResponse;
import com.umeng.comm.core.nets.responses.SimpleResponse;
import com.umeng.comm.core.nets.responses.TopicResponse;
import com.umeng.comm.core.nets.responses.UsersResponse;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommunitySDK {
    /** errCode of a refused call (nobody logged in, unknown id, nothing to undo); 10013 is a taken nickname. */
    private static final int ERR = 1, NAME_TAKEN = 10013, PAGE = Constants.COUNT;
    public final Context app;
    private final Handler main = new Handler(Looper.getMainLooper());
    // Records; callers only get copies (views) with the counts and flags of the logged-in user.
    private final Map<String, CommUser> users = new LinkedHashMap<String, CommUser>();
    private final List<FeedItem> feeds = new ArrayList<FeedItem>(); // newest first
    private final Map<String, List<Comment>> comments = new HashMap<String, List<Comment>>(); // by feed, newest first
    private final Map<String, List<Like>> likes = new HashMap<String, List<Like>>(); // by feed, newest first
    private final Map<String, Topic> topics = new LinkedHashMap<String, Topic>();
    // Relations as "a\nb": user a follows user b / a keeps feed b / a follows topic b.
    private final Set<String> follows = new HashSet<String>(), favourites = new HashSet<String>(), topicFans = new HashSet<String>();
    private CommUser me;
    private int seq;

    public CommunitySDK(Context app) {
        this.app = app;
    }

    // ---- login and users

    /** Finds the user by id (else sourceUid), or creates it; a given name or icon replaces the stored one. */
    public void loginToUmengServerBySelfAccount(Context c, CommUser u, final LoginListener l) {
        if (u != null) {
            String key = u.id != null ? u.id : u.sourceUid != null ? u.sourceUid : "user" + (++seq);
            CommUser r = users.get(key);
            if (r == null) {
                r = new CommUser();
                r.id = key;
                r.sourceUid = u.sourceUid != null ? u.sourceUid : key;
                users.put(key, r);
            }
            if (!TextUtils.isEmpty(u.name)) r.name = u.name;
            if (u.iconUrl != null) r.iconUrl = u.iconUrl;
            me = r;
        }
        final CommUser view = u == null ? null : user(me);
        l.onStart();
        main.post(new Runnable() {
            public void run() {
                l.onComplete(view == null ? ERR : 0, view);
            }
        });
    }

    public CommUser loginUser() {
        return user(me);
    }

    public void useLogin(CommUser u) {
        if (u != null && users.containsKey(u.id)) me = users.get(u.id);
    }

    public void fetchUserProfile(String uid, FetchListener<? super ProfileResponse> l) {
        ProfileResponse r = new ProfileResponse();
        r.result = user(users.get(uid));
        answer(l, r, r.result != null);
    }

    public void searchUser(String keyword, FetchListener<? super UsersResponse> l) {
        UsersResponse r = new UsersResponse();
        for (CommUser u : users.values()) if (has(u.name, keyword)) r.result.add(user(u));
        answer(l, r, true);
    }

    /** The users that uid follows. */
    public void fetchFollowedUser(String uid, FetchListener<? super FansResponse> l) {
        FansResponse r = new FansResponse();
        for (CommUser u : users.values()) if (follows.contains(uid + "\n" + u.id)) r.result.add(user(u));
        answer(l, r, true);
    }

    /** The users that follow uid. */
    public void fetchFans(String uid, FetchListener<? super FansResponse> l) {
        FansResponse r = new FansResponse();
        for (CommUser u : users.values()) if (follows.contains(u.id + "\n" + uid)) r.result.add(user(u));
        answer(l, r, true);
    }

    public void followUser(CommUser u, FetchListener<? super Response> l) {
        CommUser to = u == null ? null : users.get(u.id);
        answer(l, new Response(), me != null && to != null && to != me && follows.add(me.id + "\n" + to.id));
    }

    public void cancelFollowUser(CommUser u, FetchListener<? super Response> l) {
        answer(l, new Response(), me != null && u != null && follows.remove(me.id + "\n" + u.id));
    }

    /** Changes the logged-in user's name (unless another user has it) and icon. */
    public void updateUserProfile(CommUser u, CommListener<? super Response> l) {
        Response r = new Response();
        if (me != null && u != null && !TextUtils.isEmpty(u.name)) {
            for (CommUser o : users.values()) if (o != me && u.name.equals(o.name)) r.errCode = NAME_TAKEN;
        }
        if (me != null && u != null && r.errCode == 0) {
            if (!TextUtils.isEmpty(u.name)) me.name = u.name;
            if (u.iconUrl != null) me.iconUrl = u.iconUrl;
        }
        answer(l, r, me != null && u != null);
    }

    /** Keeps the portrait as a PNG in the cache folder; its file URI becomes the user's icon. */
    public void updateUserProtrait(Bitmap b, FetchListener<? super PortraitUploadResponse> l) {
        PortraitUploadResponse r = new PortraitUploadResponse();
        if (me != null && b != null) {
            try {
                File f = new File(app.getCacheDir(), "comm_portrait_" + (++seq) + ".png");
                FileOutputStream out = new FileOutputStream(f);
                b.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.close();
                me.iconUrl = r.mIconUrl = Uri.fromFile(f).toString();
            } catch (Exception e) {
                r.mIconUrl = null;
            }
        }
        answer(l, r, r.mIconUrl != null);
    }

    // ---- feeds

    /** Nothing can be pinned to the top through these calls, so the top list is the (empty) set of pinned feeds. */
    public void fetchTopFeeds(FetchListener<? super FeedsResponse> l) {
        answer(l, feedPage("top", "", 0), true);
    }

    public void fetchRealTimeFeed(FetchListener<? super FeedsResponse> l) {
        answer(l, feedPage("all", "", 0), true);
    }

    /** Feeds of the last days, most liked and commented first, from offset. */
    public void fetchHotestFeeds(FetchListener<? super FeedsResponse> l, int days, int offset) {
        answer(l, feedPage("hot", String.valueOf(days), offset), true);
    }

    /** Feeds of the users that the logged-in user follows, and its own. */
    public void fetchMyFollowedFeeds(FetchListener<? super FeedsResponse> l) {
        answer(l, me == null ? new FeedsResponse() : feedPage("followed", me.id, 0), me != null);
    }

    public void fetchUserTimeLine(String uid, FetchListener<? super FeedsResponse> l) {
        answer(l, feedPage("user", uid, 0), true);
    }

    public void fetchTopicFeed(String topicId, FetchListener<? super FeedsResponse> l) {
        answer(l, feedPage("topic", topicId, 0), true);
    }

    public void searchFeed(String keyword, FetchListener<? super FeedsResponse> l) {
        answer(l, feedPage("search", keyword == null ? "" : keyword, 0), true);
    }

    /** Continues a paged fetch from the cursor of its last page; a null cursor gives an empty page. */
    public <T extends Response> void fetchNextPageData(String url, Class<T> type, FetchListener<? super T> l) {
        String[] p = url == null ? null : url.split(":", 4);
        Response page = null;
        if (p != null && p.length == 4 && "comm".equals(p[0])) {
            int from = Integer.parseInt(p[2]);
            page = "comments".equals(p[1]) ? commentPage(p[3], from) : feedPage(p[1], p[3], from);
        }
        T r;
        try {
            r = type.isInstance(page) ? type.cast(page) : type.newInstance();
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
        answer(l, r, url == null || page == r);
    }

    public void fetchFeedWithId(String feedId, FetchListener<? super FeedItemResponse> l) {
        FeedItemResponse r = new FeedItemResponse();
        r.result = findFeed(feedId);
        answer(l, r, r.result != null);
    }

    /** Posts as the logged-in user; every "#name#" of the text and every given topic becomes a topic of the feed. */
    public void postFeed(FeedItem in, FetchListener<? super FeedItemResponse> l) {
        FeedItemResponse r = new FeedItemResponse();
        if (me != null && in != null) {
            FeedItem f = new FeedItem();
            f.id = "feed" + (++seq);
            f.creator = me;
            f.text = in.text == null ? "" : in.text;
            f.title = in.title;
            f.tag = in.tag;
            f.media_type = in.media_type;
            f.publishTime = String.valueOf(System.currentTimeMillis());
            if (in.imageUrls != null) for (ImageItem i : in.imageUrls) if (i != null) f.imageUrls.add(i);
            if (in.atFriends != null) for (CommUser u : in.atFriends) {
                CommUser rec = u == null ? null : users.get(u.id);
                if (rec != null && !f.atFriends.contains(rec)) f.atFriends.add(rec);
            }
            if (in.topics != null) for (Topic t : in.topics) if (t != null) addTopic(f, t.name);
            Matcher m = Pattern.compile("#[^#\\s]+#").matcher(f.text);
            while (m.find()) addTopic(f, m.group());
            feeds.add(0, f);
            r.result = feed(f);
        }
        answer(l, r, r.result != null);
    }

    /** Only the author can delete a feed; its comments, likes and favourites go with it. */
    public void deleteFeed(String feedId, CommListener<? super Response> l) {
        FeedItem f = record(feedId);
        boolean ok = f != null && f.creator == me;
        if (ok) {
            feeds.remove(f);
            comments.remove(feedId);
            likes.remove(feedId);
            for (Iterator<String> i = favourites.iterator(); i.hasNext(); ) if (i.next().endsWith("\n" + feedId)) i.remove();
        }
        answer(l, new Response(), ok);
    }

    /** The image stays where it is: its URI is the image at every size. */
    public void uploadImage(String uri, FetchListener<? super ImageResponse> l) {
        ImageResponse r = new ImageResponse();
        String path = uri == null ? null : Uri.parse(uri).getPath();
        if (path != null && new File(path).isFile()) {
            r.result = new ImageItem();
            r.result.originImageUrl = r.result.middleImageUrl = r.result.thumbnail = uri;
        }
        answer(l, r, r.result != null);
    }

    public void favoriteFeed(String feedId, FetchListener<? super SimpleResponse> l) {
        answer(l, new SimpleResponse(), me != null && record(feedId) != null && favourites.add(me.id + "\n" + feedId));
    }

    public void cancelFavoriteFeed(String feedId, FetchListener<? super SimpleResponse> l) {
        answer(l, new SimpleResponse(), me != null && favourites.remove(me.id + "\n" + feedId));
    }

    /** Share statistics are not kept: nothing reads them. */
    public void sendFeedShareAnalysis(String feedId, String platform) {
    }

    // ---- comments and likes

    public void fetchFeedComments(String feedId, FetchListener<? super CommentResponse> l) {
        answer(l, commentPage(feedId, 0), record(feedId) != null);
    }

    /** Comments as the logged-in user, replying to replyUser when it is set. */
    public void postComment(Comment in, FetchListener<? super SimpleResponse> l) {
        FeedItem f = in == null ? null : record(in.feedId);
        boolean ok = me != null && f != null && !TextUtils.isEmpty(in.text);
        if (ok) {
            Comment c = new Comment();
            c.id = "comment" + (++seq);
            c.feedId = f.id;
            c.text = in.text;
            c.creator = me;
            c.replyUser = in.replyUser == null ? null : users.get(in.replyUser.id);
            list(comments, f.id).add(0, c);
        }
        answer(l, new SimpleResponse(), ok);
    }

    public void fetchFeedLikes(String feedId, FetchListener<? super LikesResponse> l) {
        LikesResponse r = new LikesResponse();
        for (Like k : list(likes, feedId)) {
            Like v = new Like();
            v.creator = user(k.creator);
            r.result.add(v);
        }
        answer(l, r, record(feedId) != null);
    }

    public void postLike(String feedId, FetchListener<? super SimpleResponse> l) {
        boolean ok = me != null && record(feedId) != null && likeOf(feedId) == null;
        if (ok) {
            Like k = new Like();
            k.creator = me;
            list(likes, feedId).add(0, k);
        }
        answer(l, new SimpleResponse(), ok);
    }

    public void postUnLike(String feedId, FetchListener<? super SimpleResponse> l) {
        Like k = likeOf(feedId);
        if (k != null) list(likes, feedId).remove(k);
        answer(l, new SimpleResponse(), k != null);
    }

    // ---- topics

    /** All topics, the most followed first. */
    public void fetchRecommendedTopics(FetchListener<? super TopicResponse> l) {
        TopicResponse r = topicList(null, "");
        Collections.sort(r.result, new Comparator<Topic>() {
            public int compare(Topic a, Topic b) {
                return b.fansCount - a.fansCount;
            }
        });
        answer(l, r, true);
    }

    public void fetchFollowedTopics(String uid, FetchListener<? super TopicResponse> l) {
        answer(l, topicList(uid, ""), true);
    }

    public void searchTopic(String keyword, FetchListener<? super TopicResponse> l) {
        answer(l, topicList(null, keyword), true);
    }

    public void followTopic(Topic t, FetchListener<? super Response> l) {
        answer(l, new Response(), me != null && t != null && topics.containsKey(t.id) && topicFans.add(me.id + "\n" + t.id));
    }

    public void cancelFollowTopic(Topic t, FetchListener<? super Response> l) {
        answer(l, new Response(), me != null && t != null && topicFans.remove(me.id + "\n" + t.id));
    }

    // ---- the store's helpers

    /** The feed as the logged-in user sees it, or null. */
    public FeedItem findFeed(String id) {
        FeedItem f = record(id);
        return f == null ? null : feed(f);
    }

    /** Calls onStart now and onComplete with the answer on the main thread. */
    private <R extends Response> void answer(final CommListener<? super R> l, final R r, boolean ok) {
        if (!ok && r.errCode == 0) r.errCode = ERR;
        if (l == null) return;
        l.onStart();
        main.post(new Runnable() {
            public void run() {
                l.onComplete(r);
            }
        });
    }

    private FeedItem record(String id) {
        for (FeedItem f : feeds) if (f.id.equals(id)) return f;
        return null;
    }

    private Like likeOf(String feedId) {
        if (me != null) for (Like k : list(likes, feedId)) if (k.creator == me) return k;
        return null;
    }

    private static <V> List<V> list(Map<String, List<V>> m, String key) {
        List<V> l = m.get(key);
        if (l == null) m.put(key, l = new ArrayList<V>());
        return l;
    }

    private static boolean has(String text, String keyword) {
        return text != null && text.toLowerCase().contains(keyword == null ? "" : keyword.toLowerCase());
    }

    private static int count(Set<String> pairs, String prefix, String suffix) {
        int n = 0;
        for (String s : pairs) if (s.startsWith(prefix) && s.endsWith(suffix)) n++;
        return n;
    }

    private void addTopic(FeedItem f, String name) {
        if (TextUtils.isEmpty(name)) return;
        Topic t = null;
        for (Topic x : topics.values()) if (x.name.equals(name)) t = x;
        if (t == null) {
            t = new Topic();
            t.id = "topic" + (++seq);
            t.name = name;
            topics.put(t.id, t);
        }
        if (!f.topics.contains(t)) f.topics.add(t);
    }

    /** Topics followed by uid (any when null) whose name holds the keyword. */
    private TopicResponse topicList(String uid, String keyword) {
        TopicResponse r = new TopicResponse();
        for (Topic t : topics.values()) {
            if (has(t.name, keyword) && (uid == null || topicFans.contains(uid + "\n" + t.id))) r.result.add(topic(t));
        }
        return r;
    }

    /** One page of the feeds of a query; its cursor is "comm:kind:from:arg". */
    private FeedsResponse feedPage(String kind, String arg, int from) {
        List<FeedItem> all = new ArrayList<FeedItem>();
        long since = "hot".equals(kind) ? System.currentTimeMillis() - Long.parseLong(arg) * 86400000L : 0;
        for (FeedItem f : feeds) {
            boolean ok = "all".equals(kind) || "search".equals(kind) && has(f.text, arg)
                    || "user".equals(kind) && f.creator.id.equals(arg)
                    || "followed".equals(kind) && (f.creator.id.equals(arg) || follows.contains(arg + "\n" + f.creator.id))
                    || "hot".equals(kind) && Long.parseLong(f.publishTime) >= since;
            if ("topic".equals(kind)) for (Topic t : f.topics) ok |= t.id.equals(arg);
            if (ok) all.add(f);
        }
        if ("hot".equals(kind)) Collections.sort(all, new Comparator<FeedItem>() {
            public int compare(FeedItem a, FeedItem b) {
                return score(b) - score(a);
            }
        });
        FeedsResponse r = new FeedsResponse();
        for (int i = Math.max(0, from); i < all.size() && i < from + PAGE; i++) r.result.add(feed(all.get(i)));
        r.nextPageUrl = from + PAGE < all.size() ? "comm:" + kind + ":" + (from + PAGE) + ":" + arg : null;
        return r;
    }

    private int score(FeedItem f) {
        return list(likes, f.id).size() + list(comments, f.id).size();
    }

    private CommentResponse commentPage(String feedId, int from) {
        List<Comment> all = list(comments, feedId);
        CommentResponse r = new CommentResponse();
        for (int i = Math.max(0, from); i < all.size() && i < from + PAGE; i++) {
            Comment c = all.get(i), v = new Comment();
            v.id = c.id;
            v.feedId = c.feedId;
            v.text = c.text;
            v.creator = user(c.creator);
            v.replyUser = c.replyUser == null ? new CommUser() : user(c.replyUser); // callers read replyUser.name
            r.result.add(v);
        }
        r.nextPageUrl = from + PAGE < all.size() ? "comm:comments:" + (from + PAGE) + ":" + feedId : null;
        return r;
    }

    private CommUser user(CommUser u) {
        if (u == null) return null;
        CommUser v = new CommUser();
        v.id = u.id;
        v.name = u.name;
        v.iconUrl = u.iconUrl;
        v.sourceUid = u.sourceUid;
        v.isFollowed = me != null && follows.contains(me.id + "\n" + u.id);
        v.followCount = count(follows, u.id + "\n", "");
        return v;
    }

    private Topic topic(Topic t) {
        Topic v = new Topic();
        v.id = t.id;
        v.name = t.name;
        v.desc = t.desc;
        v.icon = t.icon;
        v.fansCount = count(topicFans, "", "\n" + t.id);
        v.isFocused = me != null && topicFans.contains(me.id + "\n" + t.id);
        return v;
    }

    private FeedItem feed(FeedItem f) {
        FeedItem v = new FeedItem();
        v.id = f.id;
        v.text = f.text;
        v.title = f.title;
        v.publishTime = f.publishTime;
        v.shareLink = f.shareLink;
        v.tag = f.tag;
        v.media_type = f.media_type;
        v.creator = user(f.creator);
        v.imageUrls.addAll(f.imageUrls);
        for (CommUser u : f.atFriends) v.atFriends.add(user(u));
        for (Topic t : f.topics) v.topics.add(topic(t));
        v.likeCount = list(likes, f.id).size();
        v.isLiked = likeOf(f.id) != null;
        v.commentCount = list(comments, f.id).size();
        v.isCollected = me != null && favourites.contains(me.id + "\n" + f.id);
        return v;
    }
}
