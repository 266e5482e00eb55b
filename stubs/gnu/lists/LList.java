// Stand-in for Kawa's gnu.lists.LList: a Scheme list, here held in an ArrayList.
package gnu.lists;

import java.util.ArrayList;
import java.util.Arrays;

public class LList extends ArrayList<Object> {
	public static final LList Empty = new LList();

	public static LList list2(Object x1, Object x2) {
		return make(x1, x2);
	}

	public static LList list3(Object x1, Object x2, Object x3) {
		return make(x1, x2, x3);
	}

	private static LList make(Object... items) {
		LList list = new LList();
		list.addAll(Arrays.asList(items));
		return list;
	}
}
