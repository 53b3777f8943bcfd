/*
 * Reads and writes the yellow-page database: it imports company and contact JSON, finds a company
 * by phone number, stores and lists footprints, and loads and searches a local phone library. All
 * methods share one db handle and one cursor field, so most of them are synchronized. Each call
 * opens its own handle and closes it before returning. Background footprint writes lock the DAO
 * object too.
 */
package com.hc360.yellowpage.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.hc360.yellowpage.entity.Baseinfo;
import com.hc360.yellowpage.entity.CallLogEntity;
import com.hc360.yellowpage.entity.CorpInfo;
import com.hc360.yellowpage.entity.FootMark;
import com.hc360.yellowpage.entity.LinkInfo;
import com.hc360.yellowpage.entity.LocalLibraryEntity;
import com.hc360.yellowpage.utils.AppUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class YellowPageDao {

	/**
	 * Static count, raised when findCorpByPhone, importLocalLibrary or FootMarkWriter opens a
	 * handle.
	 */
	static int openCount = 0;
	DatabaseHelper helper;
	/**
	 * Package-visible so FootMarkWriter can use it. Each method replaces it with a fresh handle,
	 * and closeDatabase sets it back to null.
	 */
	SQLiteDatabase db;
	/**
	 * Shared by importCorpJson, findCorpByPhone and getFootMarks. findLocalName and the link loop
	 * use their own local cursor instead.
	 */
	private Cursor cursor;

	public YellowPageDao(Context context) {
		this.helper = new DatabaseHelper(context);
	}

	/**
	 * Expects an object holding "baseinfos" and "linkinfos" arrays. Each company is upserted by
	 * corpId first, then each contact by corpId plus normalized phone. If either array is missing,
	 * the JSONException handler closes the handle before anything is written.
	 */
	public synchronized void importCorpJson(String info) {
		db = helper.getWritableDatabase();
		try {
			JSONObject jsObj = new JSONObject(info);
			JSONArray baseJsonArray = jsObj.getJSONArray("baseinfos");
			JSONArray linkJsonArray = jsObj.getJSONArray("linkinfos");
			for (int i = 0; i < baseJsonArray.length(); i++) {
				JSONObject jsonObj = baseJsonArray.getJSONObject(i);
				Baseinfo baseInfo = new Gson().fromJson(jsonObj.toString(), Baseinfo.class);
				long corpId = baseInfo.getCorpid();
				String corpName = baseInfo.getCorpName();
				// an entry without a company name is skipped
				if (TextUtils.isEmpty(corpName))
					continue;
				if (baseInfo.getMain_products() == null) {
					baseInfo.setMain_products("");
				} else {
					// Separators become semicolons, so "steel/pipe,wire" is stored as
					// "steel;pipe;wire".
					String regulationProducts = baseInfo.getMain_products().replace("、", ";").replace(" ", ";").replace("/", ";")
							.replace("\\", ";").replace(",", ";");
					baseInfo.setMain_products(regulationProducts);
				}
				try {
					// The corpId list is read again for every entry, so a company inserted earlier
					// in this same import is found and updated rather than inserted twice.
					cursor = db.rawQuery("select corpId from corpInfo", null);
				} catch (Exception exception) {
					cursor.close();
					return;
				}
				boolean iscontain = false;
				if (cursor == null || cursor.getCount() == 0) {
					// The years column stores a fixed literal. findCorpByPhone does not read it
					// and works out years from createTime instead.
					db.execSQL(
							"insert into corpInfo(corpId,corpName,updatetime,legalPeron,registrationAddress,registrationDate,createTime,years,mainProducts,registrationNo,registrationCapital,saleAddress,main_area) values(?,?,?,?,?,?,?,?,?,?,?,?,?)",
							new Object[] { corpId, baseInfo.getCorpName(), baseInfo.getUpdatetime(), baseInfo.getLegalPerson(),
									baseInfo.getAddress(), baseInfo.getLoginDate(), baseInfo.getCreateTime(), "19年",
									baseInfo.getMain_products(), baseInfo.getBusinessLicenseCode(), baseInfo.getLoginCapital(),
									baseInfo.getBusiness_address(), baseInfo.getMain_area() });
				} else {
					while (cursor.moveToNext()) {
						// Every stored row is compared, and the update's WHERE clause changes all
						// rows that have this corpId.
						if (corpId == cursor.getInt(cursor.getColumnIndex("corpId"))) {
							iscontain = true;
							db.execSQL(
									"update corpInfo set corpName=?,updatetime=?,legalPeron=?,registrationAddress=?,registrationDate=?,createTime=?,years=? ,mainProducts=?, registrationNo=? ,registrationCapital=? ,saleAddress=? ,main_area=? where corpId = ?",
									new Object[] { baseInfo.getCorpName(), baseInfo.getUpdatetime(), baseInfo.getLegalPerson(),
											baseInfo.getAddress(), baseInfo.getLoginDate(), baseInfo.getCreateTime(), "19年",
											baseInfo.getMain_products(), baseInfo.getBusinessLicenseCode(),
											baseInfo.getLoginCapital(), baseInfo.getBusiness_address(), baseInfo.getMain_area(),
											corpId });
						}
					}
					if (!iscontain) {
						db.execSQL(
								"insert into corpInfo(corpId,corpName,updatetime,legalPeron,registrationAddress,registrationDate,createTime,years,mainProducts,registrationNo,registrationCapital,saleAddress,main_area) values(?,?,?,?,?,?,?,?,?,?,?,?,?)",
								new Object[] { corpId, baseInfo.getCorpName(), baseInfo.getUpdatetime(), baseInfo.getLegalPerson(),
										baseInfo.getAddress(), baseInfo.getLoginDate(), baseInfo.getCreateTime(), "19年",
										baseInfo.getMain_products(), baseInfo.getBusinessLicenseCode(),
										baseInfo.getLoginCapital(), baseInfo.getBusiness_address(), baseInfo.getMain_area() });
					}
				}
				cursor.close();
			}

			// A link entry counts as existing only when both its corpId and its normalized phone match a
			// stored row.
			for (int i = 0; i < linkJsonArray.length(); i++) {
				JSONObject jsonObj = linkJsonArray.getJSONObject(i);
				LinkInfo linkInfo = new Gson().fromJson(jsonObj.toString(), LinkInfo.class);
				long corpId = linkInfo.getCorpid();
				String corpLinkmanPhone = linkInfo.getCorpLinkmanPhone();
				linkInfo.getMobilephone();
				if (corpLinkmanPhone == null) {
					corpLinkmanPhone = "";
				}
				// A leading "86" is removed and then the dashes, so "8610-6666" becomes "106666".
				// This is the form used for both matching and storing.
				if (corpLinkmanPhone.startsWith("86")) {
					corpLinkmanPhone = corpLinkmanPhone.substring(2);
				}
				corpLinkmanPhone = corpLinkmanPhone.replace("-", "");
				boolean iscontain = false;
				// This local cursor hides the field of the same name, and is closed at the bottom
				// of each loop pass.
				Cursor cursor = db.rawQuery("select * from corpLinkInfo", null);
				if (cursor == null || cursor.getCount() == 0) {
					db.execSQL(
							"insert into corpLinkInfo(corpId,corpLinkman,duty,corpLinkmanPhone,mobilephone,website,updatetime) values(?,?,?,?,?,?,?)",
							new Object[] { corpId, linkInfo.getCorpLinkman(), linkInfo.getDuty(),
									corpLinkmanPhone, linkInfo.getMobilephone(),
									linkInfo.getWebsite(), linkInfo.getUpdatetime() });
				} else {
					while (cursor.moveToNext()) {
						if (corpId == cursor.getInt(cursor.getColumnIndex("corpId"))
								&& corpLinkmanPhone.equals(cursor.getString(cursor
										.getColumnIndex("corpLinkmanPhone")))) {
							iscontain = true;
							// Built from the raw phone with the same steps as corpLinkmanPhone, so
							// the update writes back the same key it matched on; a null phone
							// gives "".
							String phone = "";
							if(linkInfo.getCorpLinkmanPhone() != null){
								if(linkInfo.getCorpLinkmanPhone().startsWith("86")){
									phone = linkInfo.getCorpLinkmanPhone().substring(2,linkInfo.getCorpLinkmanPhone().length()).replace("-", "");
								}
								else
								{
									phone = linkInfo.getCorpLinkmanPhone().replace("-", "");
								}
								 
							}
							db.execSQL(
									"update corpLinkInfo set corpLinkman=?,duty=?,corpLinkmanPhone=?,mobilephone=?,website=?,updatetime=? where corpId = ? and corpLinkmanPhone = ?",
									new Object[] { linkInfo.getCorpLinkman(), linkInfo.getDuty(), 
											phone,
											linkInfo.getMobilephone(), linkInfo.getWebsite(), linkInfo.getUpdatetime(),
											corpId, corpLinkmanPhone });
						}
					}

					
					if ( !iscontain ) {
						String phone = "";
						if(linkInfo.getCorpLinkmanPhone() != null){
							if(linkInfo.getCorpLinkmanPhone().startsWith("86")){
								phone = linkInfo.getCorpLinkmanPhone().substring(2,linkInfo.getCorpLinkmanPhone().length()).replace("-", "");
							}
							else
							{
								phone = linkInfo.getCorpLinkmanPhone().replace("-", "");
							}
							 
						}
						db.execSQL(
								"insert into corpLinkInfo(corpId,corpLinkman,duty,corpLinkmanPhone,mobilephone,website,updatetime) values(?,?,?,?,?,?,?)",
								new Object[] { corpId, linkInfo.getCorpLinkman(), linkInfo.getDuty(), phone,
										linkInfo.getMobilephone(), linkInfo.getWebsite(), linkInfo.getUpdatetime() });
					}
				}
				 cursor.close();
			}
		} catch (JSONException e) {
			if (db != null) {
				db.close();
			}
			e.printStackTrace();
		} catch (Exception e) {
			 
		}
		// Runs after both loops and after a swallowed non-JSON exception.
		db.close();
	}
 

	/**
	 * Spaces are removed from the number. The contact with the lowest Id whose landline or mobile
	 * equals it is taken, and then its company row is read by corpId. The result is null when no
	 * contact matches. When the company row is missing, only the contact fields are filled in.
	 */
	public synchronized CorpInfo findCorpByPhone(String phone) {// 删除空格
		phone = phone.replace(" ", "");
		db = helper.getReadableDatabase();
		openCount++;
		cursor = db.rawQuery("select * from corpLinkInfo where corpLinkmanPhone =? or mobilephone = ? order by Id",
				new String[] { phone, phone });
		CorpInfo info = null;
		if (cursor == null || cursor.getCount() == 0) {
			cursor.close();
			closeDatabase();
		} else {
			cursor.moveToFirst();
			info = new CorpInfo();
			info.setCorpId(cursor.getLong(cursor.getColumnIndex("corpId")));
			info.setCorpLinkman(cursor.getString(cursor.getColumnIndex("corpLinkman")));
			info.setDuty(cursor.getString(cursor.getColumnIndex("duty")));
			info.setCorpLinkmanPhone(cursor.getString(cursor.getColumnIndex("corpLinkmanPhone")));
			info.setMobilephone(cursor.getString(cursor.getColumnIndex("mobilephone")));

			info.setWebSite(cursor.getString(cursor.getColumnIndex("website")));
			cursor.close();
			cursor = db.rawQuery("select * from corpInfo where corpId = ? order by Id",
					new String[] { Long.toString(info.getCorpId()) });
			if (cursor == null || cursor.getCount() == 0) {
				cursor.close();
				closeDatabase();
			} else {
				cursor.moveToFirst();
				info.setCorpName(cursor.getString(cursor.getColumnIndex("corpName")));
				info.setLegalPeron(cursor.getString(cursor.getColumnIndex("legalPeron")));
				// The address field is taken from saleAddress; the registered address goes into
				// its own field.
				info.setAddress(cursor.getString(cursor.getColumnIndex("saleAddress")));
				info.setRegistrationDate(cursor.getString(cursor.getColumnIndex("registrationDate")));
				info.setMainProduct(cursor.getString(cursor.getColumnIndex("mainProducts")));
				info.setRegistrationAddress(cursor.getString(cursor.getColumnIndex("registrationAddress")));
				info.setRegistrationCapital(cursor.getString(cursor.getColumnIndex("registrationCapital")));
				info.setRegistrationNo(cursor.getString(cursor.getColumnIndex("registrationNo")));
				info.setCreateTime(cursor.getString(cursor.getColumnIndex("createTime")));
				// Worked out from createTime on each lookup, not read from the stored years
				// column.
				info.setYears(computeOperationYears(cursor.getString(cursor.getColumnIndex("createTime"))));
				info.setMainArea(cursor.getString(cursor.getColumnIndex("main_area")));

				cursor.close();
				db.close();
			}
		}
		return info;
	}
	/**
	 * 为通话记录中的企业信息
	 * 
	 * @param dataList
	 */
	public void fillEnterpriseInfo(List<CallLogEntity> dataList) {
		if (dataList != null) {
			for (int i = 0; i < dataList.size(); i++) {
				CallLogEntity tempInfo = dataList.get(i);
				CorpInfo info = findCorpByPhone(tempInfo.getNumber());
				if (info != null) {
					tempInfo.isEnterpriseUser = true;
					tempInfo.enterpriseType = 1;
					tempInfo.enterpriseName = info.getCorpName();
					tempInfo.operationYears = info.getYears();
					tempInfo.corpid = info.getCorpId();
					tempInfo.main_products = info.getMainProduct();
					tempInfo.main_area = info.getMainArea();
				}
			}
		}

	}

	/**
	 * Returns before the row is written. The writer waits for the DAO lock, so it runs only when
	 * no synchronized DAO method is running.
	 */
	public void addFootMark(FootMark footMark) {
		new Thread(new FootMarkWriter(this, footMark)).start();
	}
	/**
	 * 获取足迹
	 * @param type
	 * @return
	 */
	public synchronized ArrayList<FootMark> getFootMarks(int type) {
		db = helper.getReadableDatabase();
		cursor = db.rawQuery("select * from footInfo where footFlag = ? order by id desc limit 6",
				new String[] { "" + type });
		ArrayList<FootMark> list = new ArrayList<FootMark>();
		while (cursor.moveToNext()) {
			FootMark mark = new FootMark();
			// Flags 1, 2 and 3 map to the three FootMarkType values. Any other flag leaves the
			// type unset.
			switch (cursor.getInt(cursor.getColumnIndex("footFlag"))) {
			case 1:
				mark.setType(FootMark.FootMarkType.SearchFootMark);
				break;
			case 2:
				mark.setType(FootMark.FootMarkType.IndustryFootMark);
				break;
			case 3:
				mark.setType(FootMark.FootMarkType.SpecialMarktFootMark);
				break;

			default:
				break;
			}
			mark.setFootMarkLink(cursor.getString(cursor.getColumnIndex("footMarkElements")));
			// The stored link is split on ">" into its elements, so "a>b>c" gives [a, b, c]. A
			// value made only of ">" splits into zero elements, and the method then returns null
			// instead of a list.
			String[] elementsArray = cursor.getString(cursor.getColumnIndex("footMarkElements")).split(">");
			if ( elementsArray == null || elementsArray.length == 0) {
				list = null;
				return list;
			}
			mark.setFootMarkElments(Arrays.asList(elementsArray));
			list.add(mark);
		}
		closeCursor();
		return list;
	}

	/**
	 * Closing the cursor here also closes the database handle.
	 */
	private void closeCursor() {
		if (cursor != null) {
			cursor.close();
			closeDatabase();
			cursor = null;
		}
	}

	/**
	 * Package-visible so FootMarkWriter can close the shared handle after its write.
	 */
	final void closeDatabase() {
		if (db != null) {
			db.close();
			db = null;
		}
	}

	/**
	 * Loads entries from the bundled "commonphone.txt" through AppUtils and inserts one row per
	 * entry. This method is not synchronized.
	 */
	public void importLocalLibrary(Context context) {
		List<LocalLibraryEntity> localLibraryList = AppUtils.readLocalLibrary("commonphone.txt", context);
		db = helper.getWritableDatabase();
		openCount++;
		for (int i = 0; i < localLibraryList.size(); i++) {
			LocalLibraryEntity info = localLibraryList.get(i);
			int numberSize = info.getNumbers().size();
			// Each entry must have at least one number. The second and third number columns get
			// null when the entry has fewer numbers.
			db.execSQL("insert into locallibrary(name,number1,number2,number3,type) values(?,?,?,?,?)", new String[] {
					info.getName(), info.getNumbers().get(0),
					numberSize > 1 ? info.getNumbers().get(1) : null,
					numberSize > 2 ? info.getNumbers().get(2) : null, "" + info.getType() });
		}
		closeDatabase();
		// The preference is committed only after all rows are inserted, so an exception part-way
		// through leaves it unchanged.
		context.getSharedPreferences("hc360freecall", Context.MODE_PRIVATE).edit()
				.putBoolean("hc360freecall_local_library", false).commit();
	}

	/**
	 * When several rows match, the name of the last row read is returned. With no match the result
	 * is "".
	 */
	public synchronized String findLocalName(String number) {
		db = helper.getReadableDatabase();
		String name = "";
		Cursor cursor = db.rawQuery("select * from locallibrary where number1= ? or number2= ? or number3= ?",
				new String[] { number, number, number });
		while (cursor.moveToNext()) {
			name = cursor.getString(cursor.getColumnIndex("name"));
		}
		cursor.close();
		closeDatabase();
		return name;
	}
	/**
	 * Returns whole years since the date given in "yyyy-MM-dd HH:mm:ss" form, or null when the
	 * date is null or cannot be parsed.
	 */
	private String computeOperationYears(String date) {
		String years = null;
		if (date != null) {
			DateFormat display = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			String currentTime = display.format(new Date());
			try {
				Date begin_time = display.parse(date);
				Date now_time = display.parse(currentTime);
				// Milliseconds become whole days, and the line below divides days by 365. For
				// example, 800 days gives "2".
				long between = (now_time.getTime() - begin_time.getTime()) / (1000 * 60 * 60 * 24);
				years = between / 365 + "";
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}

		return years;
	}

}
