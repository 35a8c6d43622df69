/*
 * Login form: checks that user name and password are filled in, asks LoginService to log in, and
 * on success stores the credentials in CacheUtils, where AddressLKSearchActivity42 reads the user
 * name, then closes.
 */
package com.tortador.inggz201.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.djkj.awsdgq.R;
import com.tortador.inggz201.net.CacheUtils;

import lib.app.core.util.ToastUtils;
import lib.login.LoginService;

public class LoginDH19Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        EditText etUserName = findViewById(R.id.etUserName);
        EditText etPassword = findViewById(R.id.etPassword);
        findViewById(R.id.btnLogin).setOnClickListener(v -> {
            // Only the user name is trimmed; spaces in the password are kept as typed.
            String userName = etUserName.getText().toString().trim();
            String password = etPassword.getText().toString();
            if (TextUtils.isEmpty(userName)) {
                ToastUtils.show(this, "请输入用户名");
                return;
            }
            if (TextUtils.isEmpty(password)) {
                ToastUtils.show(this, "请输入密码");
                return;
            }
            // When login returns false nothing is saved and the screen stays open.
            if (LoginService.login(userName, password)) {
                CacheUtils.saveUserPassword(userName, password);
                ToastUtils.show(this, "登录成功");
                finish();
            }
        });
    }
}
