/*
 * Declares a screen with no members, inheriting all behavior from AppCompatActivity.
 */
package com.ixrizo.mapping.ceo

import androidx.appcompat.app.AppCompatActivity

class LoginActivity : AppCompatActivity()
