/*
 * Finds @mentions, #topics#, phone numbers and web addresses in a text with regular expressions,
 * and turns each match into a clickable span on a TextView. A click opens a user homepage, a topic
 * screen or the dialer. Ids for mentions and topics are looked up by name in the static commUsers
 * and topics lists, which only setLinkTextAndCache fills. These lists are shared by every call, so
 * a click resolves to an id only if matching entries were cached earlier; otherwise empty ids are
 * sent.
 */
package com.hc360.yellowpage.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.hc360.yellowpage.ui.CommunityHomepageActivity;
import com.hc360.yellowpage.ui.TopicActivity;
import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.beans.Topic;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextLinkHelper {

	/**
	 * Entries cached again are moved to the end instead of being duplicated; otherwise these lists
	 * only grow. On a click they are searched by name, and the last entry with a matching name wins.
	 */
	private static List<CommUser> commUsers = new ArrayList<CommUser>();
	private static List<Topic> topics = new ArrayList<Topic>();

	/**
	 * The flag controls whether LinkMovementMethod is installed; without it the TextView shows the
	 * styled spans but does not deliver clicks to them.
	 */
	public static void setLinkText(Context context, TextView view, String text,
			boolean flag) {
		List<LinkMatch> matches = findLinksWithPhones(text);

		SpannableString spannableString = new SpannableString(text);

		for (LinkMatch match : matches) {
			LinkSpan linkSpan = new LinkSpan(context, match, flag);
			spannableString.setSpan(linkSpan, match.start, match.end,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}

		view.setText(spannableString);
		if (flag)
			view.setMovementMethod(LinkMovementMethod.getInstance());
	}

	/**
	 * Both session lists must be non-null, because ArrayList.removeAll and addAll throw on null.
	 */
	public static void setLinkTextAndCache(Context context, TextView view,
			String text, boolean flag, List<CommUser> session_commusers,
			List<Topic> session_topics) {
		List<LinkMatch> matches = findLinksWithPhones(text);
		SpannableString spannableString = new SpannableString(text);
		for (LinkMatch match : matches) {
			LinkSpan linkSpan = new LinkSpan(context, match, flag);
			spannableString.setSpan(linkSpan, match.start, match.end,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}

		view.setText(spannableString);

		if (flag)
			view.setMovementMethod(LinkMovementMethod.getInstance());

		// Entries already cached from the session lists are removed first, so repeated calls add no
		// duplicate entries.
		commUsers.removeAll(session_commusers);
		commUsers.addAll(session_commusers);
		topics.removeAll(session_topics);
		topics.addAll(session_topics);
	}

	/**
	 * Keeps the first and last characters whatever they are and drops every ASCII space between
	 * them. For example, " a b " becomes " ab ".
	 */
	public static String stripInnerSpaces(String text) {
		StringBuilder building = new StringBuilder();
		int index = 0;
		while (index < text.length()) {
			char c = text.charAt(index);
			if (index != 0 && index != text.length() - 1) {
				if (c != ' ') {
					building.append(c);
				} 
			} else {
				building.append(c);
			}
			
			index++;
		}
		return building.toString();
	}

	/**
	 * Scans for mentions, topics and addresses and returns them in text order as LinkMatch
	 * objects.
	 */
	public static List<LinkMatch> findLinks(String text) {
		Pattern pattern = Pattern
				.compile("@([\\u4e00-\\u9fa5A-Za-z0-9_\\x21-\\x7e]*)|#(.+?)#|[www]+[.]+[0-9A-Za-z:/[-]_#[?][=][.]]*|[http|https]+[://]+[0-9A-Za-z:/[-]_#[?][=][.]]*");
		Matcher m = pattern.matcher(text);

		List<LinkMatch> links = new ArrayList<LinkMatch>();
		int i = 0;
		int hashCount = 0;
		boolean find = m.find();
		while (find) {
			System.out.println(m.start());
			System.out.println(m.end());
			System.out.println(m.group());
			int start = m.start();
			int end = m.end();
			String matchText = m.group();

			// Hash matches are paired because the search resumes at end-1. In "#a# #b#", "#a#" is
			// kept (count 1), the spurious "# #" found from index 2 is skipped (count 2) with the
			// search restarting at its start+1, and "#b#" is kept (count 3).
			if (matchText.startsWith("#")) {
				hashCount++;

				if (hashCount % 2 == 0) {
					find = m.find(i);
					continue;
				}
			}
			LinkMatch linkMatch = new LinkMatch(start, end, matchText, text.length());
			links.add(linkMatch);

			// For matches longer than one character the search resumes at end-1, so the last
			// character of one match can begin the next.
			find = m.find(end - start > 1 ? end - 1 : end);

			// When the last find failed, m.start() throws IllegalStateException; it is ignored
			// because the loop ends on the false result.
			try {
				i = m.start() + 1;
			} catch (Exception e) {
			}

		}
		return links;
	}

	/**
	 * Same scan as findLinks, plus mobile numbers (a '1', one digit from the class, then 9 digits
	 * that spaces may separate) and landlines ('0', 2–3 digits, '-', 7–8 digits). Offsets and
	 * sourceLength refer to text.
	 */
	public static List<LinkMatch> findLinksWithPhones(String text) {
		// Alternatives are tried left to right at each position, so text such as "#...#" counts as
		// a topic even if it contains digits.
		Pattern pattern = Pattern
				.compile("@([\\u4e00-\\u9fa5A-Za-z0-9_\\x21-\\x7e]*)|#(.+?)#|[1]{1}[3586]{1}( *[0-9]){9}|[0]{1}[0-9]{2,3}-[0-9]{7,8}|www[.]+[0-9A-Za-z:/[-]_#[?][=][.]]*|https?://[0-9A-Za-z:/[-]_#[?][=][.]]*");
		Matcher m = pattern.matcher(text);

		List<LinkMatch> links = new ArrayList<LinkMatch>();
		int i = 0;
		int hashCount = 0;
		boolean find = m.find();

		while (find) {
			System.out.println(m.start());
			System.out.println(m.end());
			System.out.println(m.group());
			int start = m.start();
			int end = m.end();
			String matchText = m.group();

			if (matchText.startsWith("#")) {
				hashCount++;
				
				if (hashCount % 2 == 0) {
					find = m.find(i);
					continue;
				}
			}
			LinkMatch linkMatch = new LinkMatch(start, end, matchText, text.length());
			links.add(linkMatch);

			// Uses the same end-1 resume and hash pairing as findLinks, so the rules traced there
			// also apply here.
			find = m.find(end - start > 1 ? end - 1 : end);

			try {
				i = m.start() + 1;
			} catch (Exception e) {
			}

		}
		return links;
	}

	/**
	 * Links only the first mobile number found, which is 11 digits starting with 13, 15 (but not
	 * 154), 180–182 or 185–189, optionally preceded by "(86)". The click span and the blue colour
	 * cover the same range, including that prefix.
	 */
	public static SpannableString linkPhoneNumbers(CharSequence text,
			View.OnClickListener clickListener) {
		SpannableString ss = new SpannableString(text);
		Matcher matcher = Pattern.compile(
				"(\\(86\\))?(13[0-9]|15[0-35-9]|18[0125-9])\\d{8}").matcher(
				text);
		if (matcher.find()) {
			LinkClickSpan clickableSpan = new LinkClickSpan(clickListener);
			ss.setSpan(clickableSpan, matcher.start(), matcher.end(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			ForegroundColorSpan colorSpan = new ForegroundColorSpan(
					Color.BLUE);
			ss.setSpan(colorSpan, matcher.start(), matcher.end(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return ss;
	}

	/**
	 * Converts full-width characters to their half-width forms.
	 */
	public static String toHalfWidth(String input) {
		char[] c = input.toCharArray();
		for (int i = 0; i < c.length; i++) {
			// 12288 is the ideographic space, which maps to an ordinary space.
			if (c[i] == 12288) {
				c[i] = (char) 32;
				continue;
			}
			// 65281–65374 is the full-width block for the ASCII characters 33–126, so subtracting
			// 65248 maps, for example, full-width A (65313) to 65 ('A').
			if (c[i] > 65280 && c[i] < 65375)
				c[i] = (char) (c[i] - 65248);
		}
		return new String(c);
	}

	/**
	 * A clickable span drawn in a fixed blue-grey without underline; onClick chooses its action
	 * from the match's type.
	 */
	private static class LinkSpan extends ClickableSpan {

		private LinkMatch match;

		private Context context;

		private boolean clickable = false;

		public LinkSpan(Context context, LinkMatch match) {
			this.match = match;
			this.context = context;
		}

		public LinkSpan(Context context, LinkMatch match, boolean clickable) {
			this.match = match;
			this.context = context;
			this.clickable = clickable;
		}

		@Override
		public void updateDrawState(TextPaint ds) {
			ds.setColor(Color.parseColor("#5677a9"));
			ds.setUnderlineText(false);

		}

		@Override
		public void onClick(View widget) {
			// These defaults are sent unchanged when no cached entry matches the clicked name.
			String uid = "";
			boolean isliked = false;
			String phone = "";
			
			switch (match.getType()) {
			case 1:
				
			
				// Every entry is scanned, and ServerConfig.enabledFlagTwo is cleared only when
				// some name matches.
				if (null != commUsers && commUsers.size() > 0) {

					for (int i = 0; i < commUsers.size(); i++) {

						if (commUsers.get(i).name.equals(match.getTargetText())) {
							uid = commUsers.get(i).id;
							phone = commUsers.get(i).sourceUid;
							isliked = commUsers.get(i).isFollowed;
							ServerConfig.enabledFlagTwo = false;
						}
					}
				}

				 Intent intent = new Intent(context, CommunityHomepageActivity.class);
				 // NEW_TASK is required because the context may not be an Activity, and starting
				 // an activity from a non-Activity context needs this flag.
				 intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				 intent.putExtra("uid", uid);
				 intent.putExtra("phone", phone);
				 intent.putExtra("islike", isliked);

				 context.startActivity(intent);

				break;

			case 2:

				String topid = "";
				if (null != topics && topics.size() > 0) {

					for (int i = 0; i < topics.size(); i++) {
						// Cached topic names keep their surrounding hashes, so the target "news"
						// from "#news#" is compared as "#news#".
						if (topics.get(i).name.equals("#" + match.getTargetText() + "#")) {

							topid = topics.get(i).id;
							ServerConfig.enabledFlagTwo = false;
						}
					}
				}
				

				 Intent topicIntent = new Intent(context, TopicActivity.class);
				 topicIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				 topicIntent.putExtra("topid", topid);
				 
				 context.startActivity(topicIntent);

				break;

			// Web addresses are styled like links but do nothing when clicked.
			case 3:
			case 5:
				break;

			// Phone matches (type -1) open the dialer with the number filled in; ACTION_DIAL does
			// not place the call. The number may include the spaces the mobile pattern allows.
			default:
				String text = "tel:" + match.getTargetText();
				Intent it = new Intent(Intent.ACTION_DIAL);
				it.setData(Uri.parse(text));
				context.startActivity(it);
				break;
			}
		}

	}

	/**
	 * start and end are offsets into the scanned text, with end exclusive as Matcher reports it.
	 * sourceLength stays 0 when the three-argument constructor is used.
	 */
	public static class LinkMatch {

		public LinkMatch(int start, int end, String text) {
			this.start = start;
			this.end = end;
			this.text = text;
		}

		public LinkMatch(int start, int end, String text, int length) {
			this.start = start;
			this.end = end;
			this.text = text;
			this.sourceLength = length;
		}

		public String getText() {
			return text;
		}

		/**
		 * The type comes only from the matched text's prefix, so anything not starting with @, #,
		 * http(s):// or www is treated as a phone number.
		 */
		public int getType() {
			int type = -1;
			if (text.startsWith("@")) {
				type = 1;
			} else if (text.startsWith("#")) {
				type = 2;
			} else if (text.startsWith("http://") || text.startsWith("https://")) {
				type = 3;
			} else if (text.startsWith("www")) {
				type = 5;
			} else {
				// phone number
				type = -1;
			}
			return type;
		}

		public String getTargetText() {
			String targetText = "";
			switch (getType()) {
			case 1:
				if (end == sourceLength) {
					
					targetText = text.substring(1, text.length());
				} else {
					targetText = text.substring(1, text.length());
				}

				break;
			case 2:
				targetText = text.substring(1, text.length() - 1);
				break;

			case 3:
				targetText = text;
				break;
			case 5:
				targetText = "http://"+text;
				break;
			default:
				targetText = text;
				break;
			}
			return targetText;
		}

		private String text;
		public int start;
		public int end;

		private int sourceLength;

	}
}
