/*
 * Plain data holder for one row of table tss: an int id, three text fields Tenchap, Doantrich and
 * Noidung, and two int fields Yeuthich and Dangdoc, each with a getter and setter; it is
 * Serializable, so instances can go through Java serialization.
 */
package db;

import java.io.Serializable;

public class Book implements Serializable{
	int id;
	String Tenchap;
	String Doantrich;
	String Noidung;
	int Yeuthich;
	int Dangdoc;
	/**
	 * The empty constructor leaves the ints at 0 and the strings null; DacNhanTamDB fills such a
	 * Book through the setters.
	 */
	public Book(){
		
	}
	public Book(int id, String tenchap, String doantrich, String noidung,
			int yeuthich, int dangdoc) {
		super();
		this.id = id;
		Tenchap = tenchap;
		Doantrich = doantrich;
		Noidung = noidung;
		Yeuthich = yeuthich;
		Dangdoc = dangdoc;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getTenchap() {
		return Tenchap;
	}
	public void setTenchap(String tenchap) {
		Tenchap = tenchap;
	}
	public String getDoantrich() {
		return Doantrich;
	}
	public void setDoantrich(String doantrich) {
		Doantrich = doantrich;
	}
	public String getNoidung() {
		return Noidung;
	}
	public void setNoidung(String noidung) {
		Noidung = noidung;
	}
	public int getYeuthich() {
		return Yeuthich;
	}
	public void setYeuthich(int yeuthich) {
		Yeuthich = yeuthich;
	}
	public int getDangdoc() {
		return Dangdoc;
	}
	public void setDangdoc(int dangdoc) {
		Dangdoc = dangdoc;
	}
	@Override
	public String toString() {
		// Shows only id and Tenchap, so id 3 with Tenchap "X" gives "3-->X".
		return id + "-->" + Tenchap;
	}
	
}
