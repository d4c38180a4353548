package com.application.tutorial.activity

import androidx.appcompat.app.AppCompatActivity

/** Base of the tutorial pages: each page sets its own binding, banner and back handling. */
abstract class BaseActivityTutorial : AppCompatActivity()
