package com.veltazo.launch;

import androidx.core.content.FileProvider;

public class AppFileProvider extends FileProvider {}
