/*
 * Stand-in for a list of VK photos (com.vk.sdk.api.model).
 */
package com.vk.sdk.api.model;

import java.util.ArrayList;

public class VKPhotoArray extends ArrayList<VKApiPhoto> {
}
