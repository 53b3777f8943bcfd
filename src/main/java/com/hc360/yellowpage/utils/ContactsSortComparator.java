/*
 * Orders ContactsEntity items by their sort letter, with "@" groups first, "#" groups last and
 * ordinary letters between them in String order.
 */
package com.hc360.yellowpage.utils;

import com.hc360.yellowpage.entity.ContactsEntity;

import java.util.Comparator;

public class ContactsSortComparator implements Comparator {

	/*
	 * 此类是按照拼音的首字母进行排序
	 */
	@Override
	public int compare(Object obj1, Object obj2) {

		ContactsEntity o1 = (ContactsEntity) obj1;
		ContactsEntity o2 = (ContactsEntity) obj2;
		return compareContacts(o1, o2);
	}

	public int compareContacts(ContactsEntity o1, ContactsEntity o2) {
		int ret = -1;
		// For two "@" entries, o1 goes first only if its display name is 常用联系人, and after
		// otherwise. In mixed cases any "@" or "#" on one side decides before letters are
		// compared; for example "A" against "#" gives -1.
		if (o1.getSortLetters().equals("@")
				&& o2.getSortLetters().equals("@")) {
			if (o1.getDisplayName().equals("常用联系人"))
				ret = -1;
			else
				ret = 1;
		} else if (o1.getSortLetters().equals("#")
				&& o2.getSortLetters().equals("#")) {
			ret = 0;
		} else if (o1.getSortLetters().equals("@")
				|| o2.getSortLetters().equals("#")) {
			ret = -1;
		} else if (o1.getSortLetters().equals("#")
				|| o2.getSortLetters().equals("@")) {
			ret = 1;
		} 
		else {

			ret = o1.getSortLetters().compareTo(o2.getSortLetters());
		}
		return ret;
	}

}
