package com.rallemex.xinglesong.model;

/**
 * Answer type of WaiMCubeApi.orderDetails, which nothing reads.
 */
public class OrderDetails {
}
