package ru.melbedor.pepsicomerchandise;

/**
 * Исключение - пользователь не авторизован.
 */
public class NotLoggedInException extends RuntimeException {
}
