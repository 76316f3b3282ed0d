package com.calrovan.project.activity;

/**
 * Only its simple name is used: ActivityCategory logs under it.
 */
public class ActivityMain {
}
