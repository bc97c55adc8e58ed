/*
 * Builds one list row per Book, showing getTenchap as title, getDoantrich as excerpt and a status
 * label picked from getDangdoc. List_MenuBook creates it over the list it loaded and refreshes it
 * by replacing list entries and calling notifyDataSetChanged.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.prineza.nuhondau.R;

import db.Book;

import java.util.ArrayList;

public class BookAdapter extends ArrayAdapter<Book> {

	Context context;
	TextView tvtitle;
	TextView tvnoidung;
	TextView tvreadmore;
	int check;

	ArrayList<Book> arrBook;
	public LayoutInflater inflater;

	public BookAdapter(Context context, int resource,
			ArrayList<Book> arrBook, int check) {
		super(context, resource, arrBook);
		this.arrBook = arrBook;
		this.context = context;
		this.check = check;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Each call inflates a new row view (not attached to parent) and fills it from the Book at
		// position in arrBook, the same list handed to the superclass.
		View view = inflater.inflate(R.layout.item_menubook, parent, false);
		tvtitle = view.findViewById(R.id.tvtitle);
		tvnoidung = view.findViewById(R.id.tvnoidung);
		tvreadmore = view.findViewById(R.id.tvdoctiep);
		String title = arrBook.get(position).getTenchap();
		tvtitle.setText(title);
		tvnoidung.setText(arrBook.get(position).getDoantrich());
		// A getDangdoc of exactly 1 selects the first label; any other value, including 0, selects
		// the second.
		if(arrBook.get(position).getDangdoc()==1){
			TextView tvdadoc = view.findViewById(R.id.tvdadoc);
			tvdadoc.setText("\u0111a\u0303 \u0111o\u0323c");
		}
		else
		{
			TextView tvdadoc = view.findViewById(R.id.tvdadoc);
			tvdadoc.setText("ch\u01b0a \u0111o\u0323c");
		}
	
		return view;
	}
}
