package com.hc360.yellowpage.ormlite;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The local customer store: a customer with its numbers and a follow-up action, through the app's DAOs. */
@RunWith(RobolectricTestRunner.class)
public class CustomerStoreTest {

	@Test
	public void storesACustomerWithNumbersAndAnActionAndUpdatesItsTag() {
		Context context = RuntimeEnvironment.getApplication();
		CustomerManageDao customers = new CustomerManageDao(context);
		CustomerNumDao numbers = new CustomerNumDao(context);
		ActionDao actions = new ActionDao(context);

		CustomerManage customer = new CustomerManage();
		customer.setCmid("c1");
		customer.setName("王经理");
		customer.setTag("1");
		customers.add(customer);
		CustomerNum mobile = new CustomerNum();
		mobile.setManage(customer);
		mobile.setName("王经理");
		mobile.setPhone("13800000001");
		numbers.add(mobile);
		CustomerNum office = new CustomerNum();
		office.setManage(customer);
		office.setName("王经理");
		office.setPhone("01088880000");
		numbers.add(office);
		Action visit = new Action();
		visit.setNum(office);
		visit.setCmid("c1");
		visit.setType("1");
		visit.setContent("约好下周拜访");
		actions.addAction(visit);

		assertEquals("王经理", customers.getCustomerByid("c1").get(0).getName());
		List<CustomerNum> stored = numbers.getNumListByCmid("c1");
		assertEquals(2, stored.size());
		assertEquals("01088880000", stored.get(0).getPhone()); // newest first
		assertEquals("c1", stored.get(0).getManage().getCmid());
		assertEquals("约好下周拜访", actions.GetActionByCmid("c1").get(0).getContent());

		customers.updataCustomByCmid("c1", "3", "2026-12-20 10:00");
		assertEquals("3", customers.getCustomerByid("c1").get(0).getTag());
	}
}
