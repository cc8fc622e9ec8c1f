/*
 * Declares reading every stored AppRoomBean and inserting one; AppRoomDaoImpl implements both with
 * Room.
 */
package jalvavan;

import java.util.List;

public interface AppRoomDao {

	List<AppRoomBean> getAll();


	void insert(AppRoomBean bean);

}
