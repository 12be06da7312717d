// Stands in for the game platform's pay SDK: a successful answer.
package cn.uc.paysdk.face.commons;

public class Response {
}
