package ru.valbelia.spclub.ui.fragments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import ru.valbelia.spclub.R
import ru.valbelia.spclub.databinding.ChatItemBinding
import ru.valbelia.spclub.network.model.Chat

/**
 * Rows of the chat list (chat_item): picture, title, last message, date, online and unread marks.
 * A tap hands the chat to [onChatClick].
 */
class ChatsRecyclerAdapter(
    private val onChatClick: (Chat) -> Unit
) : RecyclerView.Adapter<ChatsRecyclerAdapter.ChatViewHolder>() {

    private val chats: MutableList<Chat> = mutableListOf()

    private val dateFormat = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault())

    class ChatViewHolder(val binding: ChatItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatViewHolder =
        ChatViewHolder(ChatItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ChatViewHolder, position: Int) {
        val chat = chats[position]
        with(holder.binding) {
            chatTitleTextView.text = chat.label
            chatDescriptionTextView.text = chat.message_text
            // modify_at is in seconds.
            messageDate.text = if (chat.modifyAt > 0) dateFormat.format(Date(chat.modifyAt * 1000L)) else ""
            imageIsOnline.visibility = if (chat.isOnline) View.VISIBLE else View.GONE
            val unread = chat.ureadCount?.toIntOrNull() ?: 0
            textIsRead.visibility = if (unread > 0) View.VISIBLE else View.GONE
            textIsRead.text = unread.toString()
            if (!chat.chatImage.isNullOrEmpty()) {
                Picasso.get().load(chat.chatImage).error(R.drawable.ic_user).into(icon)
            } else {
                icon.setImageResource(R.drawable.ic_user)
            }
            layoutRoot.setOnClickListener { onChatClick(chat) }
        }
    }

    override fun getItemCount(): Int = chats.size

    fun setChats(list: List<Chat>) {
        chats.clear()
        chats.addAll(list)
        notifyDataSetChanged()
    }
}
