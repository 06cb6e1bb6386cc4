/*
 * Empty AppCompatActivity subclass that the detail and list activities extend.
 */
package in.cydenix.ariseappstore.activity;

import android.support.v7.app.AppCompatActivity;

public class BaseToolbar extends AppCompatActivity
{
}
