// Stand-in for the account server's sign-in: any non-empty user name and password signs in.
package lib.login;

import android.text.TextUtils;

public class LoginService {

    public static boolean login(String userName, String password) {
        return !TextUtils.isEmpty(userName) && !TextUtils.isEmpty(password);
    }
}
