/*
 * Serializable holder of one string, bxje, which the expense screen parses as a number.
 */
package cn.fenritor.android.approval.entity;

import java.io.Serializable;

public class AddReimburseShdmTravelInfo implements Serializable {

	private String bxje;

	public String getBxje() {
		return bxje;
	}

	public void setBxje(String bxje) {
		this.bxje = bxje;
	}
}
